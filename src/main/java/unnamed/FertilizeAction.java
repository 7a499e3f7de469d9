package unnamed;

/**
 * A fertilizer chosen from the stock list: asks to fertilize the plot under the cursor with it.
 */
final class FertilizeAction implements Action {
	private final FertilizerMenuAction list;
	private final ShopProduct product;

	FertilizeAction(FertilizerMenuAction list, ShopProduct product) {
		this.list = list;
		this.product = product;
	}

	public final void execute() {
		// The plot is read from cursorIndex[0] when the action runs, not when the list was built.
		PacketSender.getInstance().sendFertilize(FertilizerMenuAction.getScreen(this.list).cursorIndex[0], this.product.id);
	}
}
