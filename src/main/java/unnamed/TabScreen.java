package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Kỷ lục" of the ranking list: a menu of the three rankings and "Đóng", which ends the ranking
 * view.
 */
final class TabScreen implements Action {
    private final GardenScreen owner;

    TabScreen(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem("Cấp độ", new SelectTabZeroAction(this)));
        items.addElement(new MenuItem("Địa chủ", new SelectTabOneAction(this)));
        items.addElement(new MenuItem("Đại gia", new SelectNextTabAction(this)));
        items.addElement(new MenuItem("Đóng", new ResetTabAction(this)));
        GameCanvas.menu.show(items, this.owner.viewMode);
    }

    static GardenScreen getTab(TabScreen tabScreen) {
        return tabScreen.owner;
    }
}
