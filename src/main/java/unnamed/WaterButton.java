/*
 * A menu item drawn as command icon 3, offset 10 pixels up and left, instead of its text label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class  WaterButton extends MenuItem
{
    WaterButton(GardenScreen owner, String label, Action action)
    {
        super(label, action);
    }

    public final void drawItem(Graphics g, int x, int y)
    {
        GameImages.instance.drawCommandIcon(g, 3, x-10, y-10,0);
    }
}
