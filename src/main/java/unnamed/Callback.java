package unnamed;

/**
 * Yes on "Bạn có muốn phá cây trồng": asks to clear the crop of the plot under the cursor.
 */
final class Callback implements Action {
	private final PlantTreeAction action;

	Callback(PlantTreeAction action) {
		this.action = action;
	}

	public final void execute() {
		PacketSender.getInstance().sendSetCrop(PlantTreeAction.getOwner(this.action).cursorIndex[0], -1);
	}
}
