package unnamed;

public class ShopItemMenuItem {
}
