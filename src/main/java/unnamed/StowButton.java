package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Menu button carrying command icon 13; the label and action pass to MenuItem.
 */
final class StowButton extends MenuItem {
	StowButton(GardenScreen buttonOwner, String buttonLabel, Action buttonAction) {
		super(buttonLabel, buttonAction);
	}

	public final void drawIcon(Graphics gfx, int iconX, int iconY) {
		// Command icon 13 is drawn centred on the point, with 10 pixels taken from each axis.
		GameImages.instance.drawCommandIcon(gfx, 13, iconX - 10, iconY - 10, 0);
	}
}
