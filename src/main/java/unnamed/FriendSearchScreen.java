/*
 * Modal friend-search form drawn over whichever screen was current when show() ran: the parent
 * keeps updating and painting underneath, and close() hands control back to it. Four MenuItem2
 * fields are stacked vertically, the second and third in mode 1 and the others in mode 0, and each
 * slides horizontally toward itemEndX on every update. Focus moves by pointer or by keys 2 and 8
 * with wrap-around, and the centre soft key follows the focused field, except that the last field
 * gets the pick command instead of its own. Typed keys reach only the first three fields, and the
 * last field is set to "Nam" on each show.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class FriendSearchScreen extends GameScreen {
    static FriendSearchScreen instance;
    /**
     * Drawn beside each field by index in paint, so there must be no more labels than fields.
     */
    private String[] labels = new String[]{"Tên", "Cấp độ", "Gold", "Giới tính"};
    private MenuItem closeCommand;
    private MenuItem searchCommand;
    private MenuItem pickCommand;
    private GameScreen parentScreen;
    private MenuItem2[] items;
    private int itemX;
    private int itemEndX;
    /**
     * Index of the focused field, kept in 0..3 by wrap-around during key navigation.
     */
    int selectedIndex = 0;

    public FriendSearchScreen() {
        // Screens wider than 160 px get a panel of the canvas's maximum panel width centred both
        // ways; narrower ones use the full width at y 10. Height is four rows of lineHeight+2 plus
        // 40 px, e.g. lineHeight 14 gives 16*4+40 = 104.
        if (GameCanvas.screenWidth > 160) {
            this.width = GameCanvas.maxPanelWidth;
            this.x = (GameCanvas.screenWidth - this.width) / 2;
            this.height = (this.lineHeight + 2) * 4 + 10 + 30;
            this.y = (GameCanvas.screenHeight - this.height) / 2;
        } else {
            this.width = GameCanvas.screenWidth;
            this.x = 0;
            this.height = (this.lineHeight + 2) * 4 + 10 + 30;
            this.y = 10;
        }

        // itemX becomes each field's width, while itemEndX is the x that every field slides toward
        // in update.
        this.itemX = this.width - 80;
        this.itemEndX = this.x + 70;
        // The first row starts 15 px below the panel top; each later field steps down by
        // lineHeight+4, 2 px more than its own height, leaving a gap.
        int itemY = this.y + 15 + (this.lineHeight + 2) / 2;
        this.items = new MenuItem2[4];

        for (int i = 0; i < 4; ++i) {
            this.items[i] = new MenuItem2();
            this.items[i].y = itemY;
            this.items[i].width = this.itemX;
            this.items[i].height = this.lineHeight + 2;
            // The second and third fields use mode 1, the first and last mode 0.
            if (i != 1 && i != 2) {
                this.items[i].setMode(0);
            } else {
                this.items[i].setMode(1);
            }

            this.items[i].focused = false;
            itemY += this.lineHeight + 4;
        }

        // Only the first field starts focused, matching selectedIndex 0.
        this.items[0].focused = true;
        this.searchCommand = new MenuItem("Tìm kiếm", new SearchFriendAction(this));
        this.closeCommand = new MenuItem("Đóng", new CloseFriendAction(this));
        this.pickCommand = new MenuItem("Chọn", new SearchGenderAction(this));
    }

    /**
     * The current screen is remembered as parent before super.show runs, so close, update and
     * paint can reach it; close must not run before show, since parentScreen is only set here.
     */
    public final void show() {
        this.parentScreen = GameCanvas.currentScreen;
        this.centerCommand = this.items[0].command;
        this.leftCommand = this.closeCommand;
        this.rightCommand = this.searchCommand;
        this.items[3].setValue("Nam");
        super.show();
    }

    /**
     * All three soft-key commands and the input state are cleared before control returns to the
     * parent screen.
     */
    public final void close() {
        this.rightCommand = null;
        this.centerCommand = null;
        this.leftCommand = null;
        GameCanvas.inputHandler.reset();
        this.parentScreen.show();
    }

    public final void update() {
        // The parent keeps animating beneath the form.
        this.parentScreen.update();

        for (int i = 0; i < 4; ++i) {
            MenuItem2 item;
            // Each field moves half the remaining distance per frame, rounded up: from x 0 toward
            // 70 it goes 35, 53, 62, 66, 68, 69, 70.
            if ((item = this.items[i]).x != this.itemEndX) {
                item.x += this.itemEndX - item.x + 1 >> 1;
            }

            item.update();
        }
    }

    public final void handleInput() {
        int fieldCount;
        MenuItem2 item;
        // A pending tap focuses the field under it and unfocuses every other; the centre command
        // becomes pickCommand for the last field and the field's own command otherwise. A tap
        // outside all fields unfocuses each one but leaves selectedIndex as it was.
        if (GameCanvas.pointerPending) {
            fieldCount = this.items.length;

            for (int j = 0; j < fieldCount; ++j) {
                if (GameCanvas.isPointerIn((item = this.items[j]).x, item.y, item.width, item.height)) {
                    this.selectedIndex = j;
                    item.focused = true;
                    if (j == 3) {
                        this.centerCommand = this.pickCommand;
                    } else {
                        this.centerCommand = item.command;
                    }
                } else {
                    item.focused = false;
                }
            }
        }

        // Key states 2 and 8 move the selection up and down with wrap-around: up from 0 goes to 3,
        // down from 3 goes to 0.
        if (GameCanvas.keyStates[2]) {
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.items.length - 1;
            }
        } else if (GameCanvas.keyStates[8]) {
            ++this.selectedIndex;
            if (this.selectedIndex >= this.items.length) {
                this.selectedIndex = 0;
            }
        }

        // After a move the key states are cleared, then focus and the centre command are re-synced
        // to selectedIndex.
        if (GameCanvas.keyStates[2] || GameCanvas.keyStates[8]) {
            GameCanvas.clearKeys();
            fieldCount = this.items.length;

            for (int m = 0; m < fieldCount; ++m) {
                item = this.items[m];
                if (this.selectedIndex == m) {
                    item.focused = true;
                    if (m == 3) {
                        this.centerCommand = this.pickCommand;
                    } else {
                        this.centerCommand = item.command;
                    }
                }

                item.focused = this.selectedIndex == m;
            }
        }

        super.handleInput();
    }

    public final void keyPressed(int keyCode) {
        // The last field is left out, so typing never edits it; each focused field among the first
        // three gets the key code.
        int typedFieldCount = this.items.length - 1;

        for (int i = 0; i < typedFieldCount; ++i) {
            if (this.items[i].focused) {
                this.items[i].handleKey(keyCode);
            }
        }

        super.keyPressed(keyCode);
    }

    public final void paint(Graphics graphics) {
        this.parentScreen.paint(graphics);
        // Undoes any translation left by the parent's paint so the panel is drawn in absolute
        // screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(this.x, this.y, this.width, this.height);
        TabbedFrame.drawRoundBox(graphics, this.x, this.y, this.width - 1, this.height - 1);
        TextRenderer.drawText(graphics, "Tìm bạn bè", this.x + this.width / 2, this.y + 5, 16711680, 0, 1);
        int labelCount = this.labels.length;

        int n2;
        for (n2 = 0; n2 < labelCount; ++n2) {
            // Each label sits 10 px from the panel's left edge on the row of the field with the
            // same index.
            TextRenderer.drawText(graphics, this.labels[n2], this.x + 10, this.items[n2].y + 4, 11141130, 16777215, 4);
        }

        n2 = this.items.length;

        for (int i = 0; i < n2; ++i) {
            this.items[i].draw(graphics);
        }

        super.paint(graphics);
    }

    /**
     * Static accessor exposing the field array to other classes in the package.
     */
    static MenuItem2[] getItems(FriendSearchScreen friendSearchScreen) {
        return friendSearchScreen.items;
    }
}
