package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Chọn" on the gender row of the friend search: the Nam / Nữ choice.
 */
final class AvatarScreen implements Action {
    private final FriendSearchScreen owner;

    AvatarScreen(FriendSearchScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem("Nam", new PackCategoryNamAction(this)));
        items.addElement(new MenuItem("Nữ", new PackCategory3Action(this)));
        GameCanvas.menu.show(items, 0);
    }

    static FriendSearchScreen getSearchScreen(AvatarScreen avatarScreen) {
        return avatarScreen.owner;
    }
}
