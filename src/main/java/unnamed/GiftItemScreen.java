package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The gift form: the receiver's name and a quantity of the item chosen in the stock, drawn over the
 * screen it was opened from; "Tặng" runs GiftAction, "Đóng" goes back.
 */
public final class GiftItemScreen extends FieldForm implements Action {
    private static GiftItemScreen instance;
    public int category;
    public String itemName;
    public int itemId;
    public int quantity;

    public static GiftItemScreen getInstance() {
        if (instance == null) instance = new GiftItemScreen();
        return instance;
    }

    private GiftItemScreen() {
        super("Tặng quà", new String[] {"Người nhận", "Số lượng"});
        // The screen itself is the Đóng action.
        leftCommand = new MenuItem("Đóng", this);
        rightCommand = new MenuItem("Tặng", new GiftAction(this));
    }

    public final void onShow() {
        // Showing the form again while it is already current keeps the first backdrop, so Đóng
        // still returns to the screen under the form.
        if (GameCanvas.currentScreen != this) backdrop = GameCanvas.currentScreen;
        select(0);
        super.onShow();
    }

    /** "Đóng": back to the screen underneath. */
    public final void execute() {
        backdrop.onShow();
    }

    public final void paint(Graphics g) {
        super.paint(g);
        // The item name goes on the third row, below the two fields. This is the row the panel
        // height always leaves room for.
        TextRenderer.drawText(g, "Vật phẩm : " + itemName, panelX + 8, panelY + 25 + 2 * (rowHeight + 4) + 1, 1660267, 0);
    }

    static MenuItem2[] getFields(GiftItemScreen form) {
        return form.fields;
    }
}
