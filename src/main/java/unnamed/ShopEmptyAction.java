package unnamed;

/**
 * Closing "Vui lòng mua tại cửa hàng" when no seed is in stock: opens the shop.
 */
final class ShopEmptyAction implements Action {
	private final ShopListAction2 list;

	ShopEmptyAction(ShopListAction2 list) {
		this.list = list;
	}

	public final void execute() {
		ShopListAction2.getOwner(this.list).openSeedMenu();
	}
}
