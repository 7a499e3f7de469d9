package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * The player's stock by tab (pots, seeds, animals and decorations, birds, fertilizers, materials and
 * bird food, avatars): its "Menu" sells (SellCommand) or gives (GiftItemAction) the chosen item;
 * "Chọn" on the avatar tab changes the avatar.
 */
public final class StockScreen extends ItemScreen implements Action {
    private static StockScreen instance;
    private final Vector menu = new Vector();

    /**
     * Created on first use and reused afterwards; not synchronized.
     */
    public static StockScreen getInstance() {
        if (instance == null) instance = new StockScreen();
        return instance;
    }

    private StockScreen() {
        super("Kho", new String[] {"Dụng cụ", "Hạt giống", "Trang trí", "Động vật", "Phân bón", "Vật liệu", "Avatar"});
        menu.addElement(new MenuItem("Bán", new SellCommand(this)));
        menu.addElement(new MenuItem("Tặng", new GiftItemAction(this)));
        menu.addElement(new MenuItem("Đóng", new BackCommand(this)));
        // Choosing "Menu" runs this screen's execute, which opens the Bán, Tặng and Đóng list.
        leftCommand = new MenuItem("Menu", this);
        rightCommand = new MenuItem("Đóng", new BackCommand(this));
    }

    /**
     * Shows the same menu Vector each time; its items are built once in the constructor.
     */
    public final void execute() {
        GameCanvas.showMenu("Kho", menu);
    }
}
