/*
 * Builds the card carrier menu from the form's carrier names; each entry's action is handed this
 * action and reaches the form again through getOwner.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Chọn" on the card form's card type row: the carrier list.
 */
final class SelectAction implements Action {
    private final MenuScreen owner;

    SelectAction(MenuScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        String[] names = MenuScreen.getCarrierNames(owner);
        Vector items = new Vector();
        items.addElement(new MenuItem(names[0], new SelectSlot1Action(this)));
        items.addElement(new MenuItem(names[1], new SelectSlot2Action(this)));
        // Entries are not in array order: the third shows names[5], then names[2] to names[4]
        // follow, and the last, names[6], gets ResetSelectionAction, so names needs at least seven
        // entries.
        items.addElement(new MenuItem(names[5], new SelectSlot3Action(this)));
        items.addElement(new MenuItem(names[2], new SelectSlot4Action(this)));
        items.addElement(new MenuItem(names[3], new SelectSlot5Action(this)));
        items.addElement(new MenuItem(names[4], new SelectSlot6Action(this)));
        items.addElement(new MenuItem(names[6], new ResetSelectionAction(this)));
        GameCanvas.menu.show(items, 0);
    }

    static MenuScreen getOwner(SelectAction action) {
        return action.owner;
    }
}
