package unnamed;

/**
 * "Xem thông tin" of the ranking list: shows the selected player in PlayerInfoPanel over the
 * garden; closing the panel ends the ranking view.
 */
final class ViewInfoAction implements Action {
    ViewInfoAction(GardenScreen owner) {
    }

    /**
     * Nothing happens when no row is selected; otherwise the list is cleared before the panel
     * opens.
     */
    public final void execute() {
        ShopItem player = (ShopItem) ItemListView.getInstance().getSelectedItem();
        if (player != null) {
            ItemListView.getInstance().clear();
            PlayerInfoPanel.getInstance().open(player);
        }
    }
}
