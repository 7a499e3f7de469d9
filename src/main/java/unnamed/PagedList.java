package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Base for lists that show a sub-range of items one page at a time.
 */
public abstract class  PagedList
{
    protected Vector items = new Vector();
    public boolean dirty = false;
    public Position range = new Position();
    protected int page;

    /**
     * A new range marks the list dirty and goes back to the first page.
     */
    public void setRange(int start, int end)
    {
        dirty = true;
        range.x = start;
        range.y = end;
        page = 0;
    }

    public abstract void update();
    public abstract void paint(Graphics g);
}
