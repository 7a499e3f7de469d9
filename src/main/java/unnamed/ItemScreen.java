/*
 * Shows a tabbed, scrolling list over a backdrop screen, which keeps updating and is drawn first.
 * Subclasses fill lists, listCount and selectCommand; show records the backdrop and goBack returns
 * to it. handleKeys turns taps into key presses, changes tab or row with wraparound and keeps the
 * cursor in view, then passes the soft keys to GameScreen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * Tabbed list drawn over the screen it was opened from: the shop's goods (ShopScreen) and the
 * player's stock (StockScreen). Left and right change the tab (selectedIndex), up and down the
 * row (cursor), fire runs selectCommand.
 */
public class ItemScreen extends GameScreen {
    /**
     * One list per tab, indexed by selectedIndex; listCount sets the wrap of tab changes.
     */
    public Vector[] lists;
    public int listCount;
    public int selectedIndex;
    public int cursor;
    /**
     * Cleared whenever the tab or row changes.
     */
    public boolean opened;
    public MenuItem selectCommand;
    private final String title;
    private final String[] tabNames;
    /**
     * Index of the first row drawn.
     */
    private int top;
    private GameScreen backdrop;

    ItemScreen(String title, String[] tabNames) {
        this.title = title;
        this.tabNames = tabNames;
        panelX = 5;
        panelY = 5;
        panelWidth = GameCanvas.screenWidth - 10;
        panelHeight = GameCanvas.screenHeight - 10 - barHeight;
    }

    public void reset() {
        cursor = 0;
        top = 0;
    }

    /** Opens the list over the current screen; onShow alone (a screen shown over it closing) keeps the backdrop. */
    public void show() {
        if (GameCanvas.currentScreen != this) backdrop = GameCanvas.currentScreen;
        super.show();
    }

    public void onShow() {
        // Fire runs selectCommand on the chosen row.
        centerCommand = selectCommand;
        super.onShow();
    }

    /** Closes the list and shows the screen underneath again. */
    final void goBack() {
        backdrop.onShow();
    }

    public final void update() {
        backdrop.update();
    }

    public void handleKeys() {
        // The list of the current tab must not be null.
        int size = lists[selectedIndex].size();
        if (GameCanvas.pointerDown) {
            // Taps on the left or right third of the title strip act as left and right.
            if (GameCanvas.isPointerIn(panelX, panelY, panelWidth / 3, 20)) GameCanvas.keys[4] = true;
            if (GameCanvas.isPointerIn(panelX + panelWidth * 2 / 3, panelY, panelWidth / 3, 20)) GameCanvas.keys[6] = true;
            for (int i = top; i < size; i++) {
                // Rows are 40 px apart and 36 px tall, starting 25 px below the panel's top.
                if (GameCanvas.isPointerIn(panelX, panelY + 25 + (i - top) * 40, panelWidth, 36)) {
                    // A tap on the chosen row acts as fire.
                    if (cursor == i) GameCanvas.keys[5] = true;
                    cursor = i;
                }
            }
        }
        if (GameCanvas.keys[4] || GameCanvas.keys[6]) {
            // Left adds listCount - 1 to wrap: with 3 tabs on tab 0, left gives tab 2; the cursor
            // and scroll restart.
            selectedIndex = (selectedIndex + (GameCanvas.keys[4] ? listCount - 1 : 1)) % listCount;
            cursor = 0;
            top = 0;
            opened = false;
            GameCanvas.clearKeys();
        } else if ((GameCanvas.keys[2] || GameCanvas.keys[8]) && size > 0) {
            cursor = (cursor + (GameCanvas.keys[2] ? size - 1 : 1)) % size;
            opened = false;
            GameCanvas.clearKeys();
        }
        // Scrolls so the cursor is in view: with panelHeight 200 there are 140 / 40 = 3 rows, and
        // cursor 5 with top 0 moves top to 3.
        int rows = (panelHeight - 60) / 40;
        if (cursor < top) top = cursor;
        if (cursor >= top + rows) top = cursor - rows + 1;
        super.handleKeys();
    }

    public void paint(Graphics g) {
        backdrop.draw(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        TabbedFrame.drawRoundBox(g, panelX, panelY, panelWidth, panelHeight);
        TextRenderer.drawText(g, title + ": < " + tabNames[selectedIndex] + " >", panelX + panelWidth / 2, panelY + 6, 16711680, 0, Graphics.HCENTER);
        Vector list = lists[selectedIndex];
        int y = panelY + 25;
        // Rows stop before coming within 30 px of the panel's bottom edge.
        for (int i = top; i < list.size() && y + 36 < panelY + panelHeight - 30; i++) {
            if (i == cursor) TabbedFrame.drawRowHighlight(g, panelX + 5, y, panelWidth - 10, 36);
            ListEntry entry = (ListEntry) list.elementAt(i);
            entry.drawEntry(g, panelX + 5, y, panelWidth - 10, 36);
            String detail = "";
            if (entry instanceof ItemSlot) detail = "x" + ((ItemSlot) entry).count;
            if (entry instanceof ShopEntry) {
                ShopEntry goods = (ShopEntry) entry;
                // Prices replace the count; with 100 Gold and 5 Xu the text is "100 Gold 5 Xu".
                if (goods.amounts[0] > 0) detail = goods.amounts[0] + " Gold ";
                if (goods.amounts[1] > 0) detail = detail + goods.amounts[1] + " Xu";
            }
            TextRenderer.drawText(g, detail, panelX + panelWidth - 10, y + 12, 1660267, Graphics.RIGHT);
            y += 40;
        }
        if (list.size() == 0) TextRenderer.drawText(g, "Không có vật phẩm", panelX + panelWidth / 2, y + 10, 11141130, Graphics.HCENTER);
    }
}
