/*
 * Switches the ranking tab to list 2 and does nothing when viewMode is already 2. A cached list is
 * shown directly; when none is cached the list view is cleared, viewMode set to 2 and list 2
 * requested from the server.
 */
package unnamed;

import main.GameCanvas;

final class RichRankingAction implements Action {
    private final RankingMenuAction owner;

    RichRankingAction(RankingMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (RankingMenuAction.getTab(this.owner).viewMode != 2) {
            if (GameSession.getInstance().richRanks == null) {
                ItemListView.getInstance().clear();
                GameCanvas.showNotice("Thế giới hack crack www.portal.example");
                RankingMenuAction.getTab(this.owner).viewMode = 2;
                PacketSender.getInstance().requestRanking(RankingMenuAction.getTab(this.owner).viewMode);
                return;
            }

            RankingMenuAction.getTab(this.owner).showRankList(GameSession.getInstance().richRanks);
        }
    }
}
