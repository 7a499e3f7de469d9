package unnamed;

import javax.microedition.lcdui.Graphics;

final class IconButtonThree extends MenuItem {
	IconButtonThree(GardenScreen paramGardenScreen, String paramString, Action paramAction) {
		super(paramString, paramAction);
	}

	public final void drawIcon(Graphics paramGraphics, int paramInt1, int paramInt2) {
		GameImages.instance.drawFlower(paramGraphics, 10, paramInt1 - 10, paramInt2 - 10, 0);
	}
}
