package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * The player's stock by tab (pots, seeds, animals and decorations, birds, fertilizers, materials and
 * bird food, avatars): its "Menu" sells (SellCommand) or gives (OpenSellAction) the chosen item;
 * "Chọn" on the avatar tab changes the avatar.
 */
public final class AvatarShopScreen extends ItemScreen implements Action {
    private static AvatarShopScreen instance;
    private final Vector menu = new Vector();

    public static AvatarShopScreen getInstance() {
        if (instance == null) instance = new AvatarShopScreen();
        return instance;
    }

    private AvatarShopScreen() {
        super("Kho", new String[] {"Dụng cụ", "Hạt giống", "Trang trí", "Động vật", "Phân bón", "Vật liệu", "Avatar"});
        menu.addElement(new MenuItem("Bán", new SellCommand(this)));
        menu.addElement(new MenuItem("Tặng", new OpenSellAction(this)));
        menu.addElement(new MenuItem("Đóng", new BackCommand(this)));
        leftCommand = new MenuItem("Menu", this);
        rightCommand = new MenuItem("Đóng", new BackCommand(this));
    }

    public final void execute() {
        GameCanvas.showMenu("Kho", menu);
    }
}
