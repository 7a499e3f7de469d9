package unnamed;

import javax.microedition.lcdui.Graphics;

final class MoveItemButton extends MenuItem {
	/**
	 * buttonOwner is not kept; only the label and the action reach MenuItem.
	 */
	MoveItemButton(GardenScreen buttonOwner, String buttonLabel, Action buttonAction) {
		super(buttonLabel, buttonAction);
	}

	public final void drawIcon(Graphics gfx, int iconX, int iconY) {
		// Command icon 9 is drawn centred on the point, 10 pixels in from each side.
		GameImages.instance.drawCommandIcon(gfx, 9, iconX - 10, iconY - 10, 0);
	}
}
