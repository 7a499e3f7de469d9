package unnamed;

final class ShopItemMenuItem extends MenuItem {
	ShopItemMenuItem(ShopListAction list, String label, ShopItemAction action, ShopProduct product) {
		super(label, action);
	}
}
