package unnamed;

/**
 * Closing "Vui lòng mua tại cửa hàng" when no fertilizer is in stock: opens the shop.
 */
final class BuyShopAction implements Action {
	private final FertilizerMenuAction list;

	BuyShopAction(FertilizerMenuAction list) {
		this.list = list;
	}

	public final void execute() {
		// Opens the shop of the screen that owns the fertilizer list.
		FertilizerMenuAction.getScreen(this.list).openShop();
	}
}
