package unnamed;

import java.util.Vector;

/** Base of the item info boxes: a title, Gold and Xu amounts, and the lines a subclass's layout() builds. */
public class InfoPanel extends ItemSlot {
    public String title;
    public int[] amounts = new int[2];
    public Vector lines;
    public int originX;
}
