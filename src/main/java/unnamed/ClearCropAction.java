package unnamed;

/**
 * Yes on "Bạn có muốn phá cây trồng": asks to clear the crop of the plot under the cursor.
 */
final class ClearCropAction implements Action {
	private final TillAction action;

	ClearCropAction(TillAction action) {
		this.action = action;
	}

	public final void execute() {
		// Crop id -1 asks for the plot to hold no crop, matching CropState's empty id.
		PacketSender.getInstance().sendSetCrop(TillAction.getOwner(this.action).cursorIndex[0], -1);
	}
}
