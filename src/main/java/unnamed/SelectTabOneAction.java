package unnamed;

import main.GameCanvas;

final class SelectTabOneAction implements Action {
    private final TabScreen owner;

    SelectTabOneAction(TabScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Skips the request when tab 1 is already active.
        if (TabScreen.getTab(this.owner).viewMode != 1) {
            // With no cached list, the tab is set before the request is sent, because its index is
            // the value sent.
            if (GameSession.getInstance().listOne == null) {
                ItemListView.getInstance().clear();
                GameCanvas.showNotice("Thế giới hack crack www.portal.example");
                TabScreen.getTab(this.owner).viewMode = 1;
                PacketSender.getInstance().requestRanking(TabScreen.getTab(this.owner).viewMode);
                return;
            }

            // A cached list is shown without contacting the server.
            TabScreen.getTab(this.owner).showRankList(GameSession.getInstance().listOne);
        }
    }
}
