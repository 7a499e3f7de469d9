package unnamed;

import javax.microedition.lcdui.Graphics;

final class IconButtonOne extends MenuItem {
	IconButtonOne(GardenScreen paramGardenScreen, String paramString, Action paramAction) {
		super(paramString, paramAction);
	}

	public final void drawIcon(Graphics paramGraphics, int paramInt1, int paramInt2) {
		// Flower frame 13 is drawn centred on the point, with 10 pixels taken from each axis.
		GameImages.instance.drawFlower(paramGraphics, 13, paramInt1 - 10, paramInt2 - 10, 0);
	}
}
