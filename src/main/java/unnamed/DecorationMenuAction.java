package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Trang trí" on an empty animal slot: lists the animals and decorations in stock; the one chosen
 * is placed on the slot (PlaceDecorationAction).
 */
final class DecorationMenuAction implements Action {
    private final GardenScreen owner;

    DecorationMenuAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items = new Vector();
        // Stock type 3: the animals and decorations of the animal row.
        Vector stock = PlayerData.getInstance().decorations;
        // Every stock entry must be an AnimalItem, or the cast throws.
        for (int i = 0; i < stock.size(); i++) {
            AnimalItem stockItem = (AnimalItem) stock.elementAt(i);
            // The label shows the stock count, e.g. name(3). The item itself also goes to the
            // button.
            items.addElement(new SelectableItemButton(this, stockItem.name + "(" + stockItem.count + ")", new PlaceDecorationAction(this, stockItem), stockItem));
        }
        // An empty stock shows a shop prompt instead of an empty list.
        if (items.size() > 0)
            GameCanvas.shopList.show(items, GameCanvas.menuX, GameCanvas.screenHeight - 65, 32);
        else
            GameCanvas.showMessage("Vui lòng mua tại cửa hàng");
    }

    /**
     * Static accessor that lets the place and close actions reach the garden screen.
     */
    static GardenScreen getMenu(DecorationMenuAction menu) {
        return menu.owner;
    }
}
