package unnamed;

import javax.microedition.lcdui.Graphics;

/** A row of ItemListView: the icon, then the label beside it. */
public class ListEntry {
    public String name = "";
    public int id;

    public void drawEntry(Graphics g, int x, int y, int w, int h) {
        // The icon is centred 18 pixels in. The label starts at 36, and its width shrinks by the
        // same 36.
        drawIcon(g, x + 18, y + h / 2);
        drawLabel(g, x + 36, y, w - 36, h);
    }

    public void drawIcon(Graphics g, int x, int y) {
    }

    public void drawLabel(Graphics g, int x, int y, int w, int h) {
        // The label is centred vertically in the row, 2 pixels right of x.
        TextRenderer.drawText(g, name, x + 2, y + h / 2, 11141130, 16777215, Graphics.LEFT | Graphics.VCENTER);
    }
}
