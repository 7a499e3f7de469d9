package unnamed;

/**
 * "Có" to a friend request: answers yes and adds the asker to the friend list if it is loaded.
 */
final class AcceptFriendAction implements Action {
    private final ShopItem player;

    AcceptFriendAction(GardenScreen owner, ShopItem player) {
        this.player = player;
    }

    public final void execute() {
        // The yes goes out even when the asker is already in the list.
        PacketSender.getInstance().sendFriendReply(this.player.id, true);
        // A list not loaded yet comes from the server with the new friend in it.
        if (PlayerData.getInstance().friends != null && !PlayerData.getInstance().friends.contains(this.player)) {
            // Marked unlocked before it joins the list.
            this.player.unlocked = true;
            PlayerData.getInstance().friends.addElement(this.player);
        }
    }
}
