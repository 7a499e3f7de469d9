package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StaticSprite extends ItemSlot {
	public final void drawIcon(Graphics paramGraphics, int paramInt1, int paramInt2) {
		// Tree index is zero based while the id starts at 1; the icon is centred on the point.
		GameImages.instance.drawTree(paramGraphics, this.id - 1, paramInt1 - 15, paramInt2 - 15, 0);
	}
}
