package unnamed;

import javax.microedition.lcdui.Graphics;

final class PondButton extends MenuItem {
	PondButton(GardenScreen screen, String label, Action action) {
		super(label, action);
	}

	public final void drawIcon(Graphics g, int x, int y) {
		GameImages.instance.drawFlower(g, 11, x - 10, y - 10, 0);
	}
}
