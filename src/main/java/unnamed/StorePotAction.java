/*
 * Sends a set-pot request with -1 for the slot at the first cursor index.
 */
package unnamed;

final class StorePotAction implements Action {
	StorePotAction(GardenScreen owningScreen) {
		this.owner = owningScreen;
	}

	public final void execute() {
		PacketSender.getInstance().sendSetPot(this.owner.cursorIndex[0], -1);
	}

	private final GardenScreen owner;
}
