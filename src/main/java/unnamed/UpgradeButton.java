/*
 * Menu button that draws command icon 10, offset 10 pixels up and left so that it is centred on
 * the point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class UpgradeButton extends MenuItem {
	UpgradeButton(GardenScreen buttonOwner, String buttonLabel, Action buttonAction) {
		super(buttonLabel, buttonAction);
	}

	public final void drawIcon(Graphics gfx, int iconX, int iconY) {
		GameImages.instance.drawCommandIcon(gfx, 10, iconX - 10, iconY - 10, 0);
	}
}
