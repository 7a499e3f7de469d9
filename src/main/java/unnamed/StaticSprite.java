package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StaticSprite extends ItemSlot {
	public final void drawIcon(Graphics gfx, int iconX, int iconY) {
		// Avatar index is zero based while the id starts at 1; the icon is centred on the point.
		GameImages.instance.drawAvatar(gfx, this.id - 1, iconX - 15, iconY - 15, 0);
	}
}
