/*
 * Sends an upgrade-pot request with first argument 0 for the slot at cursorIndex[0].
 */
package unnamed;

final class UpgradePotAction implements Action {
	UpgradePotAction(GardenScreen owningScreen) {
		this.owner = owningScreen;
	}

	public final void execute() {
		PacketSender.getInstance().sendUpgradePot(0, this.owner.cursorIndex[0]);
	}

	private final GardenScreen owner;
}
