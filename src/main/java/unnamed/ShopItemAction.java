package unnamed;

/**
 * A fertilizer chosen from the stock list: asks to fertilize the plot under the cursor with it.
 */
final class ShopItemAction implements Action {
	private final ShopListAction list;
	private final ShopProduct product;

	ShopItemAction(ShopListAction list, ShopProduct product) {
		this.list = list;
		this.product = product;
	}

	public final void execute() {
		PacketSender.getInstance().sendFertilize(ShopListAction.getScreen(this.list).cursorIndex[0], this.product.id);
	}
}
