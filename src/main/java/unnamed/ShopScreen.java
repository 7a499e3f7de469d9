package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The shop's goods by tab (seeds, crops, fertilizers, tools, decorations, furniture, avatars). The
 * first "Chọn" on an item opens it (opened), left and right then set the quantity (ownerMode) and
 * the second "Chọn" shows the buy menu.
 */
public final class ShopScreen extends ItemScreen {
    private static ShopScreen instance;
    public int ownerMode;

    public static ShopScreen getInstance() {
        if (instance == null) instance = new ShopScreen();
        return instance;
    }

    private ShopScreen() {
        super("Cửa hàng", new String[] {"Hạt giống", "Nông sản", "Phân bón", "Dụng cụ", "Trang trí", "Nội thất", "Avatar"});
        leftCommand = new MenuItem("Đóng", new BackCommand(this));
    }

    public final void reset() {
        super.reset();
        // Each reset starts the quantity at 1.
        ownerMode = 1;
    }

    public final void handleKeys() {
        // Keys 4 and 6 change the quantity by one, but only while an item is open. The keys are
        // then cleared, so the base handler does not also act on them.
        if (opened && (GameCanvas.keys[4] || GameCanvas.keys[6])) {
            ownerMode += GameCanvas.keys[4] ? -1 : 1;
            GameCanvas.clearKeys();
        }
        super.handleKeys();
    }

    public final void paint(Graphics g) {
        super.paint(g);
        if (opened) {
            // The quantity is drawn centred, 22 pixels above the panel bottom, and only while an
            // item is open.
            TextRenderer.drawText(g, "Số lượng: < " + ownerMode + " >", panelX + panelWidth / 2, panelY + panelHeight - 22, 16711680, 0, Graphics.HCENTER);
        }
    }
}
