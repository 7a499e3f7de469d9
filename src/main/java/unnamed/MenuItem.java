/*
 * A label paired with an Action. By default it draws its label as text at the given point;
 * subclasses override drawItem to draw an icon instead.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class  MenuItem
{
    public String label;
    public Action action;
    
    public MenuItem(String label, Action action)
    {
        this.label  = label;
        this.action = action;
    }    
    public void drawItem(Graphics g, int x, int y)
    {
        TextRenderer.drawText(g, label, x, y ,3801118, 2);
    }
}
