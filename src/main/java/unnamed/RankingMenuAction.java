package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Kỷ lục" of the ranking list: a menu of the three rankings and "Đóng", which ends the ranking
 * view.
 */
final class RankingMenuAction implements Action {
    private final GardenScreen owner;

    RankingMenuAction(GardenScreen owner) {
        this.owner = owner;
    }

    /**
     * Every ranking action gets this menu and reaches the screen through getTab, so they all share
     * one viewMode.
     */
    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem("Cấp độ", new LevelRankingAction(this)));
        items.addElement(new MenuItem("Địa chủ", new LandlordRankingAction(this)));
        items.addElement(new MenuItem("Đại gia", new RichRankingAction(this)));
        // Đóng is always last, after the three rankings.
        items.addElement(new MenuItem("Đóng", new CloseRankingAction(this)));
        GameCanvas.menu.show(items, this.owner.viewMode);
    }

    /**
     * Returns the owning screen; the ranking actions read and set its viewMode.
     */
    static GardenScreen getTab(RankingMenuAction rankingMenu) {
        return rankingMenu.owner;
    }
}
