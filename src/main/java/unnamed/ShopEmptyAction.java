package unnamed;

/**
 * Closing "Vui lòng mua tại cửa hàng" when no seed is in stock: opens the shop.
 */
final class ShopEmptyAction implements Action {
	private final SeedMenuAction list;

	ShopEmptyAction(SeedMenuAction list) {
		this.list = list;
	}

	public final void execute() {
		// Reaches the garden screen through the seed menu that showed the message.
		SeedMenuAction.getOwner(this.list).openShop();
	}
}
