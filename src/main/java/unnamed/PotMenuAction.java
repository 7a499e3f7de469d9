/*
 * Works in two roles: built without a pot, it lists the pots in stock as a menu, each entry
 * carrying a second PotMenuAction bound to that pot; built with one, it asks the server to put
 * that pot on the slot under the cursor.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Chậu" on an empty slot: lists the pots in stock; the one chosen is placed on the slot.
 */
final class PotMenuAction implements Action {
    private final GardenScreen owner;
    private final ItemSlot pot;

    PotMenuAction(GardenScreen owner) {
        this(owner, null);
    }

    PotMenuAction(GardenScreen owner, ItemSlot pot) {
        this.owner = owner;
        this.pot = pot;
    }

    public final void execute() {
        // The garden only changes when the server's -16 reply reaches placePot.
        if (this.pot != null) {
            PacketSender.getInstance().sendSetPot(this.owner.cursorIndex[0], this.pot.id);
            return;
        }
        Vector items = new Vector();
        Vector pots = PlayerData.getInstance().pots;
        for (int i = 0; i < pots.size(); i++) {
            ItemSlot stockPot = (ItemSlot) pots.elementAt(i);
            // Labels show name and held count, e.g. a pot held 3 times reads "name(3)".
            items.addElement(new MenuItem(stockPot.name + "(" + stockPot.count + ")", new PotMenuAction(this.owner, stockPot)));
        }
        // With no pots in stock, a notice is shown instead of an empty menu.
        if (items.size() > 0)
            GameCanvas.shopList.show(items, GameCanvas.menuX, GameCanvas.screenHeight - 65, 32);
        else
            GameCanvas.showMessage("Vui lòng mua tại cửa hàng");
    }
}
