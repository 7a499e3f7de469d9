package unnamed;

import javax.microedition.lcdui.Graphics;

final class IconButtonThree extends MenuItem {
	IconButtonThree(GardenScreen buttonOwner, String buttonLabel, Action buttonAction) {
		super(buttonLabel, buttonAction);
	}

	public final void drawIcon(Graphics g, int iconX, int iconY) {
		GameImages.instance.drawFlower(g, 10, iconX - 10, iconY - 10, 0);
	}
}
