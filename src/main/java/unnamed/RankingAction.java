package unnamed;

import main.GameCanvas;

final class RankingAction implements Action {
    private final MainMenuAction owner;

    RankingAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // The first time, it requests list 0 from the server; later calls show the cached list
        // without a request. The reply is shown as the ranking of viewMode, so it is set first.
        MainMenuAction.getGarden(this.owner).viewMode = 0;
        if (GameSession.getInstance().levelRanks == null) {
            GameCanvas.showNotice("Thế giới hack crack www.portal.example");
            PacketSender.getInstance().requestRanking(0);
            return;
        }

        MainMenuAction.getGarden(this.owner).showRankList(GameSession.getInstance().levelRanks);
    }
}
