/*
 * Switches the ranking tab to list 0 and does nothing when viewMode is already 0. A cached list is
 * shown directly; when none is cached the list view is cleared, viewMode set to 0 and list 0
 * requested from the server.
 */
package unnamed;

import main.GameCanvas;

final class LevelRankingAction implements Action {
    private final RankingMenuAction owner;

    LevelRankingAction(RankingMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (RankingMenuAction.getTab(this.owner).viewMode != 0) {
            if (GameSession.getInstance().levelRanks == null) {
                ItemListView.getInstance().clear();
                GameCanvas.showNotice("Thế giới hack crack www.portal.example");
                RankingMenuAction.getTab(this.owner).viewMode = 0;
                PacketSender.getInstance().requestRanking(RankingMenuAction.getTab(this.owner).viewMode);
                return;
            }

            RankingMenuAction.getTab(this.owner).showRankList(GameSession.getInstance().levelRanks);
        }
    }
}
