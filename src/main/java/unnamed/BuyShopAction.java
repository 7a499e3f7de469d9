package unnamed;

/**
 * Closing "Vui lòng mua tại cửa hàng" when no fertilizer is in stock: opens the shop.
 */
final class BuyShopAction implements Action {
	private final ShopListAction list;

	BuyShopAction(ShopListAction list) {
		this.list = list;
	}

	public final void execute() {
		ShopListAction.getScreen(this.list).openSeedMenu();
	}
}
