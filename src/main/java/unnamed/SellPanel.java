/*
 * A single shared modal panel for selling an item by quantity, drawn over whatever screen was
 * current when onShow ran. onShow records that screen and wires the quantity field and the close
 * and confirm buttons to the center, left and right commands. update, paint and onHide all go
 * through the recorded screen, so onShow must run before them. Callers set itemName, category and
 * itemId before showing the panel; ConfirmSellAction fills quantity and sends the sale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class SellPanel extends GameScreen {
    private static SellPanel instance;

    public static SellPanel getInstance() {
        if (instance == null) {
            instance = new SellPanel();
        }
        return instance;
    }

    private MenuItem2 quantityField;
    private String[] tabNames = {"Số lượng", "Vật phẩm"};
    public String itemName;
    /**
     * -1 marks a value not yet set; callers fill category and itemId, and ConfirmSellAction fills
     * quantity.
     */
    public int category = -1;
    public int itemId = -1;
    public int quantity = -1;
    private int fieldWidth;
    private int fieldX;
    private MenuItem closeButton;
    private MenuItem confirmButton;
    /**
     * The screen that was current at onShow: it is updated and painted underneath this panel and
     * shown again by onHide.
     */
    private GameScreen previousScreen;

    public final void onShow() {
        this.previousScreen = GameCanvas.currentScreen;
        this.centerCommand = this.quantityField.command;
        this.quantityField.focused = true;
        this.leftCommand = this.closeButton;
        this.rightCommand = this.confirmButton;
        super.onShow();
    }

    /**
     * Screens wider than 160 get a panel of menuWidth centred on the screen; narrower ones span
     * the full width at y 10. Height is four rows of itemHeight+2 plus 40; for example, itemHeight
     * 14 gives 4×16+40 = 104.
     */
    public SellPanel() {
        if (GameCanvas.screenWidth > 160) {
            this.panelWidth = GameCanvas.menuWidth;
            this.panelX = (GameCanvas.screenWidth - this.panelWidth) / 2;
            this.panelHeight = 4 * (itemHeight + 2) + 10 + 30;
            this.panelY = (GameCanvas.screenHeight - this.panelHeight) / 2;
        } else {
            this.panelWidth = GameCanvas.screenWidth;
            this.panelX = 0;
            this.panelHeight = 4 * (itemHeight + 2) + 10 + 30;
            this.panelY = 10;
        }

        // The field starts 70 pixels into the panel and ends 10 short of its right edge.
        this.fieldWidth = this.panelWidth - 80;
        this.fieldX = this.panelX + 70;
        int fieldY = this.panelY + 15 + (itemHeight + 2) / 2 + 0 * (itemHeight + 4);

        // The field's x is not set here; update slides it toward fieldX.
        this.quantityField = new MenuItem2();
        this.quantityField.y = fieldY;
        this.quantityField.width = this.fieldWidth;
        this.quantityField.height = itemHeight + 2;
        this.quantityField.setColumns(1);
        this.quantityField.focused = true;

        this.confirmButton = new MenuItem("Bán vật phẩm", new ConfirmSellAction(this));
        this.closeButton = new MenuItem("Đóng", new CloseSellPanelAction(this));
    }

    public final void onHide() {
        this.rightCommand = null;
        this.centerCommand = null;
        this.leftCommand = null;
        GameCanvas.panelStack.restore();
        this.previousScreen.onShow();
    }

    public final void update() {
        this.previousScreen.update();
        MenuItem2 quantityField = this.quantityField;
        if (quantityField.x != this.fieldX) {
            // Each frame moves the quantity field half the remaining distance, rounded up, so a gap of 10
            // closes as 5, 3, 1, 1.
            quantityField.x += (this.fieldX - quantityField.x + 1) >> 1;
        }
        quantityField.update();
    }

    public final void handleKeys() {
        // On touch devices the quantity field takes keys only while the pointer is inside it.
        if (GameCanvas.touchEnabled) {
            MenuItem2 quantityField = this.quantityField;
            if (GameCanvas.isPointerInside(quantityField.x, quantityField.y, quantityField.width, quantityField.height)) {
                quantityField.focused = true;
                this.centerCommand = quantityField.command;
            } else {
                quantityField.focused = false;
            }
        } else {
            // Without touch the field always takes keys.
            this.quantityField.focused = true;
        }
        super.handleKeys();
    }

    /**
     * A focused field sees each key first, then the base screen handles every key too.
     */
    public final void handleKey(int key) {
        if (this.quantityField.focused) {
            this.quantityField.handleKey(key);
        }
        super.handleKey(key);
    }

    public final void paint(Graphics g) {
        this.previousScreen.paint(g);
        // Undoing any current translation makes panel coordinates absolute screen pixels; the clip
        // then keeps drawing inside the panel box.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        TabbedFrame.drawRoundBox(g, this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        TextRenderer.drawString(g, "Bán vật phẩm", this.panelX + this.panelWidth / 2, this.panelY + 5, 16711680, 0, 1);

        // First row - quantity
        int rowY = this.panelY + 25 + (itemHeight + 2) / 2 + 0 * (itemHeight + 4);
        // Rows sit itemHeight+4 apart from panelY+25+(itemHeight+2)/2. With itemHeight 14, row 0
        // is at panelY+33 and row 1 at panelY+51, while the field itself sits at panelY+23.
        TextRenderer.drawString(g, this.tabNames[0], this.panelX + 10, rowY - 4, 11141130, 16777215, 4);

        // Second row - item name
        rowY = this.panelY + 25 + (itemHeight + 2) / 2 + 1 * (itemHeight + 4);
        TextRenderer.drawString(g, "Vật phẩm : ", this.panelX + 10, rowY + 3, 11141130, 16777215, 4);
        // The item name is drawn at the field's current x, so it slides in together with the
        // field.
        TextRenderer.drawString(g, this.itemName, this.quantityField.x, rowY + 3, 11141130, 16777215, 4);

        this.quantityField.paint(g);
        super.paint(g);
    }

    /**
     * Static accessor through which ConfirmSellAction reads and clears the quantity field.
     */
    static MenuItem2 getQuantityField(SellPanel sellPanel) {
        return sellPanel.quantityField;
    }
}
