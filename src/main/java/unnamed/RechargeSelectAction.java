package unnamed;

/**
 * "Chọn" on the recharge list: closes it and sends the chosen option's SMS.
 */
final class RechargeSelectAction implements Action {
    RechargeSelectAction(GardenScreen owner) {
    }

    public final void execute() {
        // The selection is read before clear, so the chosen option is kept after the list closes.
        ListEntry option = ItemListView.getInstance().getSelectedItem();
        ItemListView.getInstance().clear();
        new MessageSender().buy(option);
    }
}
