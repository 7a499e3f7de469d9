/*
 * Sends the server a "no" reply to the friend request from the given player's id.
 */
package unnamed;

/**
 * "Không" to a friend request.
 */
final class DeclineFriendAction implements Action {
    private final ShopItem player;

    DeclineFriendAction(GardenScreen owner, ShopItem player) {
        this.player = player;
    }

    public final void execute() {
        PacketSender.getInstance().sendFriendReply(this.player.id, false);
    }
}
