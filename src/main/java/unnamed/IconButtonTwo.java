package unnamed;

import javax.microedition.lcdui.Graphics;

final class IconButtonTwo extends MenuItem {
	IconButtonTwo(GardenScreen paramGardenScreen, String paramString, Action paramAction) {
		super(paramString, paramAction);
	}

	public final void drawIcon(Graphics paramGraphics, int paramInt1, int paramInt2) {
		// Flower frame 9 is drawn centred on the point, 10 pixels in from each side.
		GameImages.instance.drawFlower(paramGraphics, 9, paramInt1 - 10, paramInt2 - 10, 0);
	}
}
