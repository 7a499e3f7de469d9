package unnamed;

import main.GameCanvas;

/**
 * "Bạn bè": shows the friend list, asking the server for it the first time.
 */
final class FriendListAction implements Action {
    private final MainMenuAction owner;

    FriendListAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // With no friend list loaded yet, only the request is sent; its reply shows the list.
        if (PlayerData.getInstance().friends == null) {
            GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
            PacketSender.getInstance().requestFriends();
            return;
        }
        // An empty but non-null list is shown as it is, with no new request.
        MainMenuAction.getGarden(this.owner).showFriends(PlayerData.getInstance().friends);
    }
}
