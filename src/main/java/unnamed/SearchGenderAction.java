/*
 * Opens a two-entry menu for the friend search's gender row; each entry's action gets this action
 * and reaches the search screen back through getSearchScreen.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Chọn" on the gender row of the friend search: the Nam / Nữ choice.
 */
final class SearchGenderAction implements Action {
    private final FriendSearchScreen owner;

    SearchGenderAction(FriendSearchScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem("Nam", new SearchMaleAction(this)));
        items.addElement(new MenuItem("Nữ", new SearchFemaleAction(this)));
        GameCanvas.menu.show(items, 0);
    }

    /**
     * Static accessor, so the Nam and Nữ actions, which hold only this action, can reach the
     * owning search screen.
     */
    static FriendSearchScreen getSearchScreen(SearchGenderAction searchGender) {
        return searchGender.owner;
    }
}
