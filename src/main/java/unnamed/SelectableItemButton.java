/*
 * Menu entry that draws its target item's icon instead of its own; the owning menu argument is not
 * stored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class SelectableItemButton extends MenuItem {
    private final AnimalItem target;

    SelectableItemButton(DecorationMenuAction owner, String text, Action action, AnimalItem target) {
        super(text, action);
        this.target = target;
    }

    public final void drawIcon(Graphics g, int x, int y) {
        this.target.drawIcon(g, x, y);
    }
}
