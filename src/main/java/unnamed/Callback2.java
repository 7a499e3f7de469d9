package unnamed;

/**
 * Closing "no fitting bird, please buy at the shop": opens the shop.
 */
final class Callback2 implements Action {
	private final DigAction action;

	Callback2(DigAction action) {
		this.action = action;
	}

	public final void execute() {
		DigAction.getOwner(this.action).openSeedMenu();
	}
}
