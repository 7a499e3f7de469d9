package unnamed;

final class PlantAction implements Action {
	PlantAction(GardenScreen owningScreen) {
		this.owner = owningScreen;
	}

	public final void execute() {
		// Sends the first cursor index with -1 as its pair.
		PacketSender.getInstance().sendSetPot(this.owner.cursorIndex[0], -1);
	}

	private final GardenScreen owner;
}
