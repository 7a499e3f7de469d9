package unnamed;

/**
 * "Kết bạn" of the search results: asks the selected player for friendship.
 */
final class AddFriendAction implements Action {
    AddFriendAction(GardenScreen owner) {
    }

    public final void execute() {
        ShopItem player = (ShopItem) ItemListView.getInstance().getSelectedItem();
        // Nothing is sent when no row is selected.
        if (player != null) {
            PacketSender.getInstance().sendAddFriend(player.id);
        }
    }
}
