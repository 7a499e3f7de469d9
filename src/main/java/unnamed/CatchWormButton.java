package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws command icon 5 offset 10 pixels up and left in place of a label.
 */
final class CatchWormButton extends MenuItem
{
    CatchWormButton(GardenScreen screen, String label, Action action)
    {
        // The screen is not kept.
        super(label, action);
    }

    public final void paint(Graphics gfx, int x, int y)
    {
        GameImages.instance.drawCommandIcon(gfx, 5, x - 10, y - 10, 0);
    }
}
