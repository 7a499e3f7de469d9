package unnamed;

public class ShopItemAction {
}
