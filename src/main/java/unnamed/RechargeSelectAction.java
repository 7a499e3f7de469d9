package unnamed;

/**
 * "Chọn" on the recharge list: sends the chosen option's SMS (text in subtitle, number in note).
 */
final class RechargeSelectAction implements Action {
    RechargeSelectAction(GardenScreen owner) {
    }

    public final void execute() {
        ShopEntry option = (ShopEntry) ItemListView.getInstance().getSelectedItem();
        ItemListView.getInstance().onHide();
        new MessageSender().buy(option);
    }
}
