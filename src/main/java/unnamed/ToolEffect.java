package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The tool of a plot command shown for 20 frames beside the plot, rocking up and down: type 0 the
 * hoe (till), 1 the watering can, 2 the fertilizer; these are the commands' own icons.
 */
public final class ToolEffect extends PagedList {
	/**
	 * Indexed by type, so type must be 0, 1 or 2.
	 */
	private static final byte[] ICONS = { 6, 3, 12 };
	private int type;

	public final void init(int type, int x, int y) {
		start(x, y);
		this.type = type;
	}

	public final void update() {
		if (++this.radius > 20)
			this.alive = false;
	}

	public final void paint(Graphics g) {
		// (radius / 2) % 3 lowers the icon by 0, 0, 1, 1, 2, 2 pixels in a repeating cycle; radius
		// 5 gives 2.
		GameImages.instance.drawCommandIcon(g, ICONS[this.type], this.center.x, this.center.y + this.radius / 2 % 3, 0);
	}
}
