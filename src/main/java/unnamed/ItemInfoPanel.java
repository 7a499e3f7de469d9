/*
 * Info panel for a plain item. layout lists the title plus a gold and an xu price line, each only
 * when positive, then sizes the panel to the widest line plus 9 pixels with a fixed height of 45.
 * drawIcon draws a stone sprite offset from the anchor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemInfoPanel extends InfoPanel {
    public final void drawBackground(Graphics g, int x, int y, int w, int h) {
    }

    public final void layout() {
        if (this.lines != null) {
            this.lines.removeAllElements();
            this.lines = null;
        }
        this.lines = new Vector();
        this.lines.addElement(this.title);
        if (this.amounts[0] > 0) {
            this.lines.addElement(new StringBuffer().append("Gold ").append(this.amounts[0]).toString());
        }
        if (this.amounts[1] > 0) {
            this.lines.addElement(new StringBuffer().append("Xu ").append(this.amounts[1]).toString());
        }
        // The -999 start is replaced by the first measured width, so the result is the widest
        // line.
        int maxWidth = -999;
        int count = this.lines.size();
        for (int i = 0; i < count; ++i) {
            String line = (String) this.lines.elementAt(i);
            int w = TextRenderer.defaultFont.stringWidth(line);
            if (w > maxWidth) {
                maxWidth = w;
            }
        }
        this.width = maxWidth + 9;
        this.height = 45;
    }

    public final void drawIcon(Graphics g, int x, int y) {
        GameImages.instance.drawStone(g, this.originX - 1, x - 10, y - 10, 0);
    }
}
