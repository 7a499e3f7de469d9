package unnamed;

final class ShopItemCommand extends MenuItem {
	ShopItemCommand(ShopListAction2 list, String label, BuyItemAction action, AnimalState seed) {
		super(label, action);
	}
}
