package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The gift form: the receiver's name and a quantity of the item chosen in the stock, drawn over the
 * screen it was opened from; "Tặng" runs GiftAction, "Đóng" goes back.
 */
public final class GiftItemScreen extends GameScreen implements Action {
    private static GiftItemScreen instance;
    private final String[] labels = {"Người nhận", "Số lượng"};
    private final MenuItem2[] fields = new MenuItem2[2];
    public int category;
    public String itemName;
    public int itemId;
    public int quantity;
    private int selected;
    private GameScreen backdrop;

    public static GiftItemScreen getInstance() {
        if (instance == null) instance = new GiftItemScreen();
        return instance;
    }

    private GiftItemScreen() {
        panelWidth = GameCanvas.screenWidth > 200 ? 200 : GameCanvas.screenWidth;
        panelHeight = (rowHeight + 4) * 3 + 40;
        panelX = (GameCanvas.screenWidth - panelWidth) / 2;
        panelY = (GameCanvas.screenHeight - panelHeight) / 2;
        for (int i = 0; i < 2; i++) {
            fields[i] = new MenuItem2();
            fields[i].x = panelX + panelWidth / 2 - 5;
            fields[i].y = panelY + 25 + i * (rowHeight + 4);
            fields[i].width = panelWidth / 2;
            fields[i].height = rowHeight + 2;
        }
        leftCommand = new MenuItem("Đóng", this);
        rightCommand = new MenuItem("Tặng", new GiftAction(this));
    }

    public final void onShow() {
        if (GameCanvas.currentScreen != this) backdrop = GameCanvas.currentScreen;
        select(0);
        super.onShow();
    }

    /** "Đóng": back to the screen underneath. */
    public final void execute() {
        backdrop.onShow();
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < 2; i++) {
            fields[i].focused = i == index;
        }
        centerCommand = fields[index].command;
    }

    public final void update() {
        backdrop.update();
        fields[selected].update();
    }

    public final void handleKeys() {
        if (GameCanvas.keys[2] || GameCanvas.keys[8]) {
            select(1 - selected);
            GameCanvas.clearKeys();
        }
        super.handleKeys();
    }

    public final void handleKey(int keyCode) {
        fields[selected].handleKey(keyCode);
        super.handleKey(keyCode);
    }

    public final void paint(Graphics g) {
        backdrop.draw(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        ChatPanel.drawRoundBox(g, panelX, panelY, panelWidth - 1, panelHeight - 1);
        TextRenderer.drawText(g, "Tặng quà", panelX + panelWidth / 2, panelY + 5, 16711680, 0, Graphics.HCENTER);
        for (int i = 0; i < 2; i++) {
            TextRenderer.drawText(g, labels[i], panelX + 8, fields[i].y + 1, 1660267, 0);
            fields[i].draw(g);
        }
        TextRenderer.drawText(g, "Vật phẩm : " + itemName, panelX + 8, panelY + 25 + 2 * (rowHeight + 4) + 1, 1660267, 0);
    }

    static MenuItem2[] getFields(GiftItemScreen form) {
        return form.fields;
    }
}
