/*
 * An abstract base holding a vector of items, a range and a page. start places it at a center with
 * radius 0 and marks it alive. setRange stores a start and an end, marks it dirty and resets the
 * page to 0. draw delegates to the subclass's paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class  PagedList
{
    protected Vector items = new Vector();
    public boolean dirty = false;
    public Position range = new Position();
    protected int page;
    /** Effects: alive from start until they end; they spread from center by radius. */
    public boolean alive;
    public Position center;
    public int radius;

    public void start(int x, int y)
    {
        // A new Position is made on each start, so anything still holding the old center is not
        // changed.
        center = new Position(x, y);
        radius = 0;
        alive = true;
    }

    public void draw(Graphics g)
    {
        paint(g);
    }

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
