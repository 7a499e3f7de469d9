package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A short text (coins, exp, "Hết rồi") that rises from a plot for 30 frames and ends.
 */
public final class FloatingText extends PagedList {
	private String text;
	private int color;
	private int shadowColor;

	public final void start(String text, int x, int y, int color, int shadowColor) {
		super.start(x, y);
		this.text = text;
		this.color = color;
		this.shadowColor = shadowColor;
	}

	public final void update() {
		// radius serves as the frame counter. The text rises one pixel per update, and alive goes
		// false once the counter passes 30.
		this.center.y -= 1;
		if (++this.radius > 30)
			this.alive = false;
	}

	public final void paint(Graphics g) {
		TextRenderer.drawText(g, this.text, this.center.x, this.center.y, this.color, this.shadowColor, Graphics.TOP | Graphics.HCENTER);
	}
}
