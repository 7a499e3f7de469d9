/*
 * Info panel for an item with growth, experience and gold bonuses. layout rebuilds the text lines
 * (title, price, three bonus lines) and sizes the panel to the widest line. drawIcon draws a cloud
 * with a pot offset over it; the background draws nothing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemDetailPanel extends InfoPanel {
    public byte kind;
    public short level;
    public short cost;
    public short stage;
    public short reduceGrowth;
    public short expBonus;
    public short goldBonus;
    public int id;

    public final void drawBackground(Graphics g, int x, int y, int w, int h) {
    }

    public final void layout() {
        if (this.lines != null) {
            this.lines.removeAllElements();
            this.lines = null;
        }
        this.lines = new Vector();
        this.lines.addElement(this.title);

        // The price line holds whichever of gold (amounts[0]) and xu (amounts[1]) are positive.
        // With only xu it starts with a space, and with neither it stays empty but still takes a
        // row.
        String priceLine = "";
        if (this.amounts[0] > 0) {
            priceLine = priceLine + "Gold " + this.amounts[0];
        }
        if (this.amounts[1] > 0) {
            priceLine = priceLine + " Xu " + this.amounts[1];
        }
        this.lines.addElement(priceLine);
        this.lines.addElement("Giảm " + this.reduceGrowth + "% " + "Phát triển");
        this.lines.addElement("Tăng " + this.expBonus + "% " + "Kinh nghiệm");
        this.lines.addElement("Tăng " + this.goldBonus + "% " + "Gold");

        int maxWidth = -999;
        int count = this.lines.size();
        for (int i = 0; i < count; ++i) {
            String line = (String) this.lines.elementAt(i);
            int w = TextRenderer.defaultFont.stringWidth(line);
            if (w > maxWidth) {
                maxWidth = w;
            }
        }
        // Width is the widest line plus 9 pixels; height is fixed at 85 whatever the line count.
        this.width = maxWidth + 9;
        this.height = 85;
    }

    public final void drawIcon(Graphics g, int x, int y) {
        g.drawImage(GameImages.instance.cloud, x, y, 3);
        GameImages.instance.drawPot(g, this.originX - 1, x - 11, y - 15, 0);
    }
}
