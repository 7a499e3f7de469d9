/*
 * Closes the ranking view by setting the garden screen's view mode back to -1 and clearing the
 * shared item list view.
 */
package unnamed;

final class CloseRankingAction implements Action {
    CloseRankingAction(RankingMenuAction rankingMenu) {
    }

    public final void execute() {
        if (GardenScreen.getInstance().viewMode != -1) {
            GardenScreen.getInstance().viewMode = -1;
        }

        ItemListView.getInstance().clear();
    }
}
