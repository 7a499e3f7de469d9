package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The scroll indicator of a list: remembers the view height, the content height and the scroll
 * offset, and draws the bar and the "more below" arrow.
 */
public final class ScrollIndicator {
    private static ScrollIndicator instance;
    private int viewHeight, contentHeight, offset;

    public static ScrollIndicator getInstance() {
        if (instance == null) instance = new ScrollIndicator();
        return instance;
    }

    public final void setViewport(int viewHeight, int contentHeight, int offset) {
        this.viewHeight = viewHeight;
        this.contentHeight = contentHeight;
        this.offset = offset;
    }

    public final void drawPanel(int viewHeight, int contentHeight, int offset) { setViewport(viewHeight, contentHeight, offset); }

    /**
     * Only view height and content height are kept. The offset restarts at 0, and every other
     * argument is dropped.
     */
    public final void setup(int x, int y, int w, int rowHeight, int viewWidth, int contentHeight, int contentWidth, int viewHeight, int count) {
        setViewport(viewHeight, contentHeight, 0);
    }

    public final void reset() { setViewport(0, 0, 0); }

    public final void repaintRange(int offset, int end) { this.offset = offset; }
    public final void drawFrame(int offset, int max) { this.offset = offset; }

    /** The bar at x from y, only when the content is taller than the view. */
    public final void drawFrame(Graphics g, int x, int y) {
        // Together these guards make contentHeight and viewHeight positive, so the divisions below
        // never divide by zero.
        if (contentHeight <= viewHeight || viewHeight <= 0) return;
        g.setColor(0x0E6498);
        g.fillRect(x, y, 4, viewHeight);
        g.setColor(0xFED900);
        // Position and size of the thumb scale by view over content. For example, view 100,
        // content 400 and offset 200 give y+50 and a height of 25.
        g.fillRect(x, y + offset * viewHeight / contentHeight, 4, viewHeight * viewHeight / contentHeight);
    }

    public final void drawScrollArrow(Graphics g, int x, int y) {
        g.setColor(0xFED900);
        g.fillTriangle(x, y, x + 10, y, x + 5, y + 6);
    }
}
