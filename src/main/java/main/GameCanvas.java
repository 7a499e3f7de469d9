/*
 * Runs the game on one canvas. A loop thread calls frame() about every 70 ms under a shared lock
 * and then repaints. Platform key and pointer callbacks only queue or latch input under that same
 * lock, so each frame sees a whole batch at once. Input goes to the topmost layer (dialog, else
 * popup menu, else screen), but the screen is updated every frame even under an overlay. The alias
 * fields let other code reach one object or value under several names.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.TabbedFrame;
import unnamed.Dialog;
import unnamed.GameImages;
import unnamed.GameScreen;
import unnamed.GardenScreen;
import unnamed.MenuItem;
import unnamed.Position;
import unnamed.QuestCompleteDialog;
import unnamed.ScrollIndicator;
import unnamed.TextRenderer;

/**
 * The game's canvas and frame loop: each frame it hands the keys to the open dialog, the popup
 * menu or the current screen, updates the screen and repaints it with the soft-key bar on top.
 * Everything is static; several names the screens use for one value are set together.
 */
public class GameCanvas extends Canvas implements Runnable {
    /**
     * Set by the constructor. keyIndex and refresh call instance methods through it, so a
     * GameCanvas must be built before any key arrives or refresh runs.
     */
    public static GameCanvas canvas;
    /**
     * Receives raw key codes, update and handleKeys each frame and is drawn first; while null,
     * only overlays and their bar are painted.
     */
    public static GameScreen currentScreen;
    public static GardenScreen gardenScreen;
    /**
     * While non-null it takes all input each frame and its three commands fill the soft-key bar;
     * each show method replaces it outright.
     */
    public static Dialog dialog;
    /**
     * The only Menu; every Menu-typed alias on the next line except activeMenu refers to this
     * object.
     */
    public static Menu menu = new Menu();
    /**
     * activeMenu is not an alias: Menu.open sets it and Menu.close nulls it, and that null test
     * decides whether the menu gets keys and is painted.
     */
    public static Menu menuPanel = menu, popupMenu = menu, shopList = menu, commandPanel = menu, menuBar = menu, statusPanel = menu,
            bottomBar = menu, sidePanel = menu, panelStack = menu, screenManager = menu, inputHandler = menu, activeMenu;
    public static ScrollIndicator scrollBar = ScrollIndicator.getInstance();
    public static TextRenderer font = TextRenderer.font;

    /**
     * Each group of names gets one value together in the constructor.
     */
    public static int screenWidth, canvasWidth, width, screenHeight, canvasHeight, height;
    public static int centerX, centerY, originX, originY, menuX, layoutHeight;
    public static int maxPanelWidth, menuWidth, sidebarWidth, dialogWidth;
    /**
     * bottomMargin is the strip kept for the soft-key bar: taps at or below screenHeight -
     * bottomMargin count as bar taps in barCommand, and the menu box is kept above it.
     */
    public static int bottomBarHeight, bottomMargin, bottomInset;

    /** Pressed this frame, indexed 2 up, 8 down, 4 left, 6 right, 5 fire, 10 '*', 11 '#', 12 left and 13 right soft key. */
    public static boolean[] keys = new boolean[14];
    /**
     * All aliases of keys, so writing through any name changes the one array and clearKeys clears
     * every name.
     */
    public static boolean[] keyStates = keys, keyDown = keys, keyPressed = keys, flags = keys;
    /** A tap this frame (all three names), a release this frame, and the pointer position (pointerY is its y). */
    public static boolean pointerDown, pointerHeld, pointerPending, pointerReleased, touchEnabled;
    /**
     * pressStartY keeps the y of the last press while pointerY follows drags.
     */
    public static int pointerX, pointerY, pressStartY;
    /**
     * Holds one Position per press since the last release; pointerReleased empties it.
     */
    public static Vector touchTargets = new Vector();

    /**
     * The menu's bar labels; Menu.handleKeys tells them apart by identity, so they must stay
     * single instances.
     */
    private static final MenuItem SELECT = new MenuItem("Chọn", null), CLOSE = new MenuItem("Đóng", null);
    /**
     * Guards the key queue, the pointer latches and the shared state between the platform's event
     * thread and the loop thread; frame and paint both run under it.
     */
    private static final Object lock = new Object();
    /**
     * Raw key codes in arrival order, filled by keyPressed and drained by frame.
     */
    private static Vector pendingKeys = new Vector();
    /**
     * The pending flags latch pointer events between frames; run keeps looping while running is
     * true.
     */
    private static boolean tapPending, releasePending, running;

    public GameCanvas() {
        canvas = this;
        setFullScreenMode(true);
        screenWidth = canvasWidth = width = getWidth();
        screenHeight = canvasHeight = height = getHeight();
        centerX = originX = menuX = screenWidth / 2;
        centerY = originY = screenHeight / 2;
        layoutHeight = centerY + 20;
        // Capped at 220 with 10 px kept on each side: a 176 px screen gives 156, a 240 px screen
        // gives 220.
        maxPanelWidth = menuWidth = sidebarWidth = dialogWidth = Math.min(screenWidth - 20, 220);
        // GameImages.instance must already hold its images, since the bar strip is the two images'
        // heights added together.
        bottomMargin = bottomInset = GameImages.instance.fruitImage.getHeight() + GameImages.instance.leafImage.getHeight();
        bottomBarHeight = bottomMargin - 5;
        touchEnabled = hasPointerEvents();
    }

    public final void start() {
        running = true;
        new Thread(this).start();
    }

    public final void run() {
        while (running) {
            long start = System.currentTimeMillis();
            // frame holds the lock so no callback can add keys or flip a latch halfway through a
            // frame.
            synchronized (lock) {
                frame();
            }
            // serviceRepaints waits for paint, so each frame is drawn before the next starts; it
            // is called outside the lock because paint takes the same lock.
            repaint();
            serviceRepaints();
            // Aims at 70 ms per frame with at least 10 ms of sleep: a 25 ms frame sleeps 45 ms,
            // and a 65 ms frame still sleeps 10 ms.
            long rest = 70 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 10 ? rest : 10);
            } catch (InterruptedException e) {
            }
        }
    }

    private static void frame() {
        // Drains every queued code in arrival order.
        while (pendingKeys.size() > 0) {
            int code = ((Integer) pendingKeys.elementAt(0)).intValue();
            pendingKeys.removeElementAt(0);
            int key = keyIndex(code);
            // Codes with no index, such as '5' (53), set nothing here but still reach the screen
            // as raw codes.
            if (key >= 0) keys[key] = true;
            // Raw codes reach the screen only when no overlay is open, but keys is filled either
            // way, so the overlay below still sees them.
            if (dialog == null && activeMenu == null && currentScreen != null) currentScreen.handleKey(code);
        }
        // A tap is published under all three names for exactly one frame, then the latch is
        // cleared.
        pointerDown = pointerHeld = pointerPending = tapPending;
        pointerReleased = releasePending;
        tapPending = releasePending = false;
        // The overlay consumes this frame's keys and tap, so the screen's handleKeys below sees
        // nothing, while update still runs. pointerReleased is not cleared and still reaches the
        // screen.
        if (dialog != null) {
            dialog.onConfirm();
            clearKeys();
        } else if (activeMenu != null) {
            menu.handleKeys();
            clearKeys();
        }
        if (currentScreen != null) {
            currentScreen.update();
            currentScreen.handleKeys();
        }
        // Keys are cleared again so that a press counts in one frame only.
        clearKeys();
    }

    /**
     * Maps a game action to the same indices as the numeric keypad (2 up, 8 down, 4 left, 6 right,
     * 5 fire). It is an instance method because getGameAction is one.
     */
    private int gameActionIndex(int code) {
        switch (getGameAction(code)) {
            case UP: return 2;
            case DOWN: return 8;
            case LEFT: return 4;
            case RIGHT: return 6;
            case FIRE: return 5;
        }
        return -1;
    }

    /**
     * Fixed codes come first: -6 and -7 are the soft keys, and -5, 10 and 13 all count as fire.
     * Only other negative codes go to getGameAction, so digit keys never set a direction. A code
     * getGameAction rejects gives -1.
     */
    private static int keyIndex(int code) {
        switch (code) {
            case '*': return 10;
            case '#': return 11;
            case -6: return 12;
            case -7: return 13;
            case -5: case 10: case 13: return 5;
        }
        if (code >= 0) return -1;
        try {
            return canvas.gameActionIndex(code);
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    /**
     * The event thread only queues the code; all handling happens in frame.
     */
    protected final void keyPressed(int code) {
        synchronized (lock) {
            pendingKeys.addElement(new Integer(code));
        }
    }

    /**
     * A held key queues another press on each repeat, so lists keep scrolling.
     */
    protected final void keyRepeated(int code) {
        keyPressed(code);
    }

    /**
     * Records the press point and latches a tap for the next frame.
     */
    protected final void pointerPressed(int x, int y) {
        synchronized (lock) {
            pointerX = x;
            pointerY = pressStartY = y;
            tapPending = true;
            touchTargets.addElement(new Position(x, y));
        }
    }

    /**
     * A drag only moves the pointer; it never counts as a tap.
     */
    protected final void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    /**
     * Keeps the last position and latches a release for the next frame.
     */
    protected final void pointerReleased(int x, int y) {
        synchronized (lock) {
            releasePending = true;
            touchTargets.removeAllElements();
        }
    }

    protected final void paint(Graphics g) {
        synchronized (lock) {
            if (currentScreen != null) currentScreen.draw(g);
            // The screen may leave a translation or clip behind, so the origin is reset before the
            // overlays draw in screen coordinates.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, screenWidth, screenHeight);
            if (activeMenu != null) menu.paint(g);
            if (dialog != null) dialog.paint(g);
            // The clip is reset again because the menu or dialog may have narrowed it.
            g.setClip(0, 0, screenWidth, screenHeight);
            if (dialog != null)
                TabbedFrame.drawBottomBar(g, dialog.leftCommand, dialog.confirmButton, dialog.rightCommand);
            else if (activeMenu != null)
                TabbedFrame.drawBottomBar(g, null, SELECT, CLOSE);
            else if (currentScreen != null)
                TabbedFrame.drawBottomBar(g, currentScreen.leftCommand, currentScreen.centerCommand, currentScreen.rightCommand);
        }
    }

    /** The soft-key command chosen this frame by key or by a tap on the bar, or null; its key is used up. */
    public static MenuItem barCommand(MenuItem left, MenuItem center, MenuItem right) {
        // The left soft key wins over fire, fire over the right soft key, and any key over a bar
        // tap. A bar tap is split into thirds: on a 240 px screen, x below 80 is left, x above 160
        // is right, and anything else is center.
        MenuItem chosen = null;
        if (keys[12]) chosen = left;
        else if (keys[5]) chosen = center;
        else if (keys[13]) chosen = right;
        else if (pointerDown && pointerY >= screenHeight - bottomMargin)
            chosen = pointerX < screenWidth / 3 ? left : pointerX > screenWidth * 2 / 3 ? right : center;
        // The chosen key or tap is used up so no later handler this frame acts on it again.
        if (chosen != null) clearKeys();
        return chosen;
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // Half-open: with x 10 and w 20, pointerX 10 to 29 is inside and 30 is not.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static boolean hitTest(int x, int y, int w, int h) { return isPointerIn(x, y, w, h); }
    public static boolean isInside(int x, int y, int w, int h) { return isPointerIn(x, y, w, h); }
    public static boolean isPointerInside(int x, int y, int w, int h) { return isPointerIn(x, y, w, h); }

    public static void clearKeys() {
        // Clears only presses and the tap; pointerReleased and the pointer position stay as they
        // are.
        for (int i = 0; i < keys.length; i++) keys[i] = false;
        pointerDown = pointerHeld = pointerPending = false;
    }

    public static void consumeKey() { clearKeys(); }

    /** The rows first (x) to last (y, exclusive) of a list scrolled by offset that show in viewHeight. */
    public static Position computeRange(int offset, int rowHeight, int count, int unused, int viewHeight) {
        // rowHeight must not be zero. For example, offset 45, rowHeight 20, count 10 and
        // viewHeight 60 give first 2 and last min(10, 105/20 + 1) = 6, so rows 2 to 5 show.
        return new Position(Math.max(0, offset / rowHeight), Math.min(count, (offset + viewHeight) / rowHeight + 1));
    }

    public static void refresh() {
        // Only asks for a repaint; the loop repaints every frame anyway.
        canvas.repaint();
    }

    /** Stops the frame loop before the MIDlet hands over to the platform. */
    public static void release() {
        // The loop ends after the pass it is in.
        running = false;
    }

    /**
     * These five names all close the popup menu; none of them touches the dialog.
     */
    public static void closeMenu() { menu.close(); }
    public static void leaveMenu() { closeMenu(); }
    public static void returnToGame() { closeMenu(); }
    public static void closeOverlay() { closeMenu(); }
    public static void exit() { closeMenu(); }

    /** An OK box; onClose (may be null) runs when it is closed. */
    public static void showMessage(String text, unnamed.Action onClose) {
        // Replaces any open dialog; with no left or right command, only OK shows on the bar.
        dialog = new Dialog(text, null, new MenuItem("OK", onClose), null);
    }

    public static void showMessage(String text) { showMessage(text, null); }
    public static void showAlert(String text) { showMessage(text, null); }
    public static void showAlert(String text, unnamed.Action onClose) { showMessage(text, onClose); }
    public static void showError(String text) { showMessage(text, null); }
    public static void showInfo(String text) { showMessage(text, null); }
    public static void showWarning(String text) { showMessage(text, null); }
    public static void showNotice(String text) { showMessage(text, null); }
    public static void showNotice(String text, unnamed.Action onClose) { showMessage(text, onClose); }

    /** A Yes / No box; onYes runs on "Có". */
    public static void showConfirm(String text, unnamed.Action onYes) {
        // "Không" has no action, so choosing it just closes the box.
        dialog = new Dialog(text, null, new MenuItem("Có", onYes), new MenuItem("Không", null));
    }

    public static void showDialog(String text, unnamed.Action onYes) { showConfirm(text, onYes); }

    /** The popup menu of items under a title. */
    public static void showMenu(String title, Vector items) {
        // The title is set after show because open clears it.
        menu.show(items, 0);
        menu.title = title;
    }

    public static void showQuestReward(short questId, short gold, short exp, short xu, Vector items, MenuItem ok) {
        QuestCompleteDialog box = new QuestCompleteDialog();
        box.setRewards(questId, gold, xu, exp, items);
        box.setQuest(ok);
        dialog = box;
    }

    /**
     * The popup menu: a list of MenuItems over the screen; fire or a tap runs one (after closing
     * the menu), the right soft key or a tap outside closes it.
     */
    public static final class Menu {
        public Vector commandList;
        public MenuItem highlight, leftCommand, rightCommand;
        public boolean panelVisible, hidden;
        public String title;
        /**
         * selected is the highlighted index, first is the top visible row, and (anchorX, anchorY,
         * size) is where open placed the menu.
         */
        private int selected, first, anchorX, anchorY, size;

        public final void show(Vector items, int selected) {
            // A y of -1 centers the menu vertically. selected is set afterwards because open
            // resets it to 0.
            open(items, centerX, -1, 0);
            this.selected = selected;
        }

        public final void showMenu(Vector items, int selected) { show(items, selected); }
        public final void show(Vector items, int x, int y, int size) { open(items, x, y, size); }

        /** Opens the list above the point (x, y + size), or in the middle of the screen when y is negative. */
        public final void open(Vector items, int x, int y, int size) {
            commandList = items;
            selected = first = 0;
            title = null;
            anchorX = x;
            anchorY = y;
            this.size = size;
            // From the next frame on, this menu gets the keys and is painted.
            activeMenu = this;
        }

        public final void close() {
            commandList = null;
            activeMenu = null;
        }

        public final void hide() { close(); }
        public final void reset() { close(); }
        public final void restore() { close(); }
        public final void refresh() { close(); }

        private int rowHeight() { return TextRenderer.font.lcdFont.getHeight() + 6; }

        /**
         * Recomputes the geometry on every call as {x, y, w, h, top, rows}, and also scrolls first
         * so selected stays visible. For example, with 13 visible rows, first 0 and selected 15,
         * first becomes max(min(0, 15), 15 - 13 + 1) = 3.
         */
        private int[] box() {
            int w = title == null ? 80 : TextRenderer.font.width(title) + 20;
            for (int i = 0; i < commandList.size(); i++)
                w = Math.max(w, TextRenderer.font.width(((MenuItem) commandList.elementAt(i)).label) + 20);
            w = Math.min(w, screenWidth - 4);
            int top = title == null ? 5 : 5 + rowHeight();
            int rows = Math.min(commandList.size(), (screenHeight - bottomMargin - 14 - top) / rowHeight());
            first = Math.max(Math.min(first, selected), selected - rows + 1);
            int h = top + rows * rowHeight() + 5;
            // Centered on anchorX but kept 2 px inside both screen edges.
            int x = Math.max(2, Math.min(screenWidth - w - 2, anchorX - w / 2));
            // Without an anchor, the box is centered in the space above the bar; otherwise its
            // bottom sits at anchorY + size, but never above y 2.
            int y = anchorY < 0 ? (screenHeight - bottomMargin - h) / 2 : Math.max(2, anchorY + size - h);
            return new int[] {x, y, w, h, top, rows};
        }

        final void paint(Graphics g) {
            int[] bounds = box();
            TabbedFrame.drawRoundBox(g, bounds[0], bounds[1], bounds[2], bounds[3]);
            if (title != null) TextRenderer.drawText(g, title, bounds[0] + bounds[2] / 2, bounds[1] + 8, 0xFF0000, 0, Graphics.HCENTER);
            for (int i = first; i < first + bounds[5]; i++) {
                int rowY = bounds[1] + bounds[4] + (i - first) * rowHeight();
                if (i == selected) {
                    g.setColor(0xD9E1F1);
                    g.fillRect(bounds[0] + 4, rowY, bounds[2] - 8, rowHeight());
                }
                TextRenderer.drawText(g, ((MenuItem) commandList.elementAt(i)).label, bounds[0] + bounds[2] / 2, rowY + 3, 0xAA000A, 0xFFFFFF, Graphics.HCENTER);
            }
        }

        final void handleKeys() {
            int count = commandList.size();
            // Moving up or down wraps: with 5 items, up from 0 gives (0 + 4) % 5 = 4.
            if (keys[2]) selected = (selected + count - 1) % count;
            if (keys[8]) selected = (selected + 1) % count;
            // Both fire and the left soft key select; the right soft key closes.
            MenuItem command = barCommand(SELECT, SELECT, CLOSE);
            // A tap off the bar picks the row under it or, outside the rows, closes the menu. With
            // box y 50, top 5 and rows 20 high, pointerY 97 gives row (97 - 55) / 20 = 2.
            if (pointerDown && command == null) {
                int[] bounds = box();
                int row = (pointerY - bounds[1] - bounds[4]) / rowHeight();
                if (isPointerIn(bounds[0], bounds[1] + bounds[4], bounds[2], bounds[5] * rowHeight())) {
                    selected = first + row;
                    command = SELECT;
                } else {
                    command = CLOSE;
                }
            }
            if (command == CLOSE) {
                close();
            } else if (command == SELECT && count > 0) {
                MenuItem item = (MenuItem) commandList.elementAt(selected);
                // The menu closes before the action runs, so the action can open a new menu or
                // dialog without it being closed right away.
                close();
                if (item.action != null) item.action.execute();
            }
        }
    }
}
