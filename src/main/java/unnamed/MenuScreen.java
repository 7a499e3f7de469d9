/*
 * Shows a singleton top-up form panel over whichever screen was current, and passes animate, paint
 * and hide on to that backdrop. The constructor lays out three rows, and animate slides them
 * horizontally into place each frame. handleKeys moves the selection by pointer or by the up and
 * down keys, while handleKey forwards other input to the focused editable row. The field mode
 * names one row that is left out of painting and pointer hits, and key stepping skips it when it
 * is row 1 (the default, restored on each hide). The center soft key follows the selected row, and
 * switches to a separate select command on the card-type row.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends GameScreen {

    /**
     * Created lazily by getInstance and then reused, so row state and mode persist between
     * showings.
     */
    private static MenuScreen instance;
    /**
     * Index of the row and label left out of painting and pointer hit tests; onHide resets it to
     * 1.
     */
    int mode;
    private MenuItem2[] items;
    private String[] labels;
    private String[] carrierNames;
    /**
     * Used as the width of every row.
     */
    private int listX;
    /**
     * Horizontal position that each row slides toward in animate.
     */
    private int targetX;
    /**
     * Index of the focused row, kept in range by wrapping in handleKeys.
     */
    private int selected;
    private MenuItem closeButton;
    private MenuItem topupButton;
    private MenuItem selectButton;
    /**
     * Screen underneath this panel; onShow must set it before animate, paint or onHide run,
     * because they call it directly.
     */
    private GameScreen backdrop;

    public static MenuScreen getInstance() {
        if (instance == null) {
            instance = new MenuScreen();
        }
        // Clears the first row's label on every call, not only when the instance is created.
        instance.items[0].setLabel("");

        return instance;
    }

    @Override
    public final void onShow() {
        // Captured when shown over another screen so animate, paint and onHide can delegate to
        // whichever screen was underneath.
        if (main.GameCanvas.currentScreen != this) backdrop = main.GameCanvas.currentScreen;
        // The center key starts on the first row's command, which matches the initial focus on row
        // 0.
        centerCommand = items[0].command;
        leftCommand = closeButton;
        rightCommand = topupButton;
        // Each showing resets the card-type row's label to the second carrier name, overwriting
        // any earlier choice.
        items[2].setLabel(carrierNames[1]);
        super.onShow();
    }

    public MenuScreen() {
        this.mode = 1;
        this.labels = new String[]{"M\u00e3 s\u1ed1 th\u1ebb", "S\u1ed1 series", "Lo\u1ea1i th\u1ebb"};
        this.carrierNames = new String[]{"Mobifone", "VinaPhone", "Viettel", "VTC", "FPT", "MegaCard", "OnGame"};
        this.selected = 0;

        // Wide screens get a centered panel of maxPanelWidth, while narrow ones span the full
        // width starting at y 10. The height fits four row slots plus margins: with rowHeight 20
        // it is 22 * 4 + 40 = 128.
        if (main.GameCanvas.canvasWidth > 160) {
            panelWidth = main.GameCanvas.maxPanelWidth;
            panelX = (main.GameCanvas.canvasWidth - panelWidth) / 2;
            panelHeight = (rowHeight + 2) * 4 + 10 + 30;
            panelY = (main.GameCanvas.canvasHeight - panelHeight) / 2;
        } else {
            panelWidth = main.GameCanvas.canvasWidth;
            panelX = 0;
            panelHeight = (rowHeight + 2) * 4 + 10 + 30;
            panelY = 10;
        }
        // Rows are 80 pixels narrower than the panel, which leaves room for the labels drawn at
        // panelX + 10.
        listX = panelWidth - 80;
        targetX = panelX + 70;
        // The first row sits 15 pixels plus half a row slot below the panel top. Each later row is
        // rowHeight + 4 lower, so rows of height rowHeight + 2 have 2 pixels between them.
        int startY = panelY + (15 + (rowHeight + 2) / 2);
        items = new MenuItem2[3];
        for (int i = 0; i < 3; i++) {
            items[i] = new MenuItem2();
            items[i].y = startY;
            items[i].width = listX;
            items[i].height = rowHeight + 2;
            // Only the first row receives setValue(1).
            if (i == 0) {
                items[0].setValue(1);
            }
            items[i].focused = false;
            startY += rowHeight + 4;
        }
        // Focus starts on row 0, which matches the initial selected index.
        items[0].focused = true;

        // Screens 160 pixels wide or less get the shorter caption.
        topupButton = new MenuItem(
                main.GameCanvas.canvasWidth > 160
                        ? "N\u1ea1p ti\u1ec1n th\u1ebb c\u00e0o"
                        : "N\u1ea1p th\u1ebb",
                new TopupAction(this));

        closeButton = new MenuItem("\u0110\u00f3ng", new InvokeAction(this));
        selectButton = new MenuItem("Ch\u1ecdn", new SelectAction(this));
    }

    @Override
    public final void onHide() {
        // Restores the default hidden row and clears all three soft keys before handing control
        // back to the backdrop.
        mode = 1;
        rightCommand = null;
        centerCommand = null;
        leftCommand = null;
        main.GameCanvas.screenManager.hide();
        backdrop.onShow();
    }

    @Override
    public final void animate() {
        backdrop.animate();
        for (int i = 0; i < 3; i++) {
            MenuItem2 item = items[i];
            // Moves half the remaining distance, rounded up, so a row at 0 heading for 70 passes
            // 35, 53, 62, 66, 68, 69 and then 70.
            if (item.x != targetX) {
                item.x += (targetX - item.x + 1) >> 1;
            }
            item.animate();
        }
    }

    @Override
    public final void handleKeys() {
        // A tap selects the shown row under the pointer and deselects all others.
        if (main.GameCanvas.pointerDown) {
            int itemCount = items.length;
            for (int i = 0; i < itemCount; i++) {
                MenuItem2 item = items[i];

                // The hidden row is never hit, and the card-type row gets the select command
                // instead of its own.
                if (i != mode && main.GameCanvas.hitTest(item.x, item.y, item.width, item.height)) {
                    selected = i;
                    item.focused = true;

                    if (i == 2) {
                        centerCommand = selectButton;
                    } else {
                        centerCommand = item.command;
                    }
                } else {
                    item.focused = false;
                }
            }
        }

        if (main.GameCanvas.keys[2]) {
            // With row 1 hidden, a step of 2 jumps between rows 0 and 2: going up from 0 gives -2,
            // which wraps to 2.
            if (mode == 1) {
                selected -= 2;
                if (selected < 0) {
                    selected = items.length - 1;
                }
            } else {
                selected--;
                if (selected < 0) {
                    selected = items.length - 1;
                }
            }
        } else if (main.GameCanvas.keys[8]) {
            // Going down from 2 gives 4, which is past the end and wraps to 0.
            if (mode == 1) {
                selected += 2;
                if (selected >= items.length) {
                    selected = 0;
                }
            } else {
                selected++;
                if (selected >= items.length) {
                    selected = 0;
                }
            }
        }
        if (main.GameCanvas.keys[2] || main.GameCanvas.keys[8]) {
            // Consumes the key so that one press moves one step, then refocuses the rows and sets
            // the center command for the newly selected one.
            main.GameCanvas.clearKeys();
            int itemCount = items.length;
            for (int i = 0; i < itemCount; i++) {
                MenuItem2 item = items[i];
                if (selected == i) {
                    item.focused = true;
                    if (i == 2) {
                        centerCommand = selectButton;
                    } else {
                        centerCommand = item.command;
                    }
                }
                // Overwrites focus for every row, so exactly the selected row ends up focused.
                item.focused = selected == i;
            }

        }
        super.handleKeys();
    }

    @Override
    public final void handleKey(int keyAction) {
        // The last item (card type) is not edited by keys
        int editableCount = items.length - 1;
        // Only focused rows among the editable ones receive the key, and the base class handles it
        // afterwards.
        for (int i = 0; i < editableCount; i++) {
            if (items[i].focused) {
                items[i].handleKey(keyAction);
            }
        }

        super.handleKey(keyAction);
    }

    @Override
    public final void paint(Graphics g) {
        backdrop.paint(g);
        // Resets any translation left by the backdrop's painting so panel coordinates are
        // absolute, then clips drawing to the panel.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(panelX, panelY, panelWidth, panelHeight);
        TabbedFrame.drawRoundBox(g, panelX, panelY, panelWidth - 1, panelHeight - 1);
        TextRenderer.drawText(g, "N\u1ea1p Ti\u1ec1n", panelX + panelWidth / 2, panelY + 5, 0xff0000, 0, 1);

        int labelsCount = labels.length;
        for (int i = 0; i < labelsCount; i++) {
            // Labels and rows share indexes, so skipping mode hides a row together with its label.
            if (i == mode) {
                continue;
            }
            TextRenderer.drawText(g, labels[i], panelX + 10, items[i].y + 4, 0xaa000a, 0xffffff, 4 | 0);
        }
        int itemsCount = items.length;
        for (int i = 0; i < itemsCount; i++) {
            if (i == mode) {
                continue;
            }
            items[i].paint(g);
        }
        super.paint(g);
    }

    /**
     * Both accessors return the screen's own arrays, so callers that change them change the panel
     * directly.
     */
    static MenuItem2[] getItems(MenuScreen screen) {
        return screen.items;
    }

    static String[] getCarrierNames(MenuScreen screen) {
        return screen.carrierNames;
    }
}
