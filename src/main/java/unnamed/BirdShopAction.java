package unnamed;

/**
 * Closing "no fitting bird, please buy at the shop": opens the shop.
 */
final class BirdShopAction implements Action {
	private final CatchWormAction action;

	BirdShopAction(CatchWormAction action) {
		this.action = action;
	}

	public final void execute() {
		// Opens the shop of the screen that raised the message.
		CatchWormAction.getOwner(this.action).openShop();
	}
}
