package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The water sheet played at a point: speed of its pictures are shown over duration frames.
 */
public final class WaterEffect extends PagedList {
	public int speed;
	public int duration;

	public final void setPosition(int x, int y) {
		start(x, y);
	}

	public final void update() {
		// radius counts frames here; the effect dies on the frame that reaches duration.
		if (++this.radius >= this.duration)
			this.alive = false;
	}

	public final void paint(Graphics g) {
		// With speed 10 and duration 60, frame 30 draws picture 30 * 10 / 60 = 5.
		GameImages.instance.drawWater(g, this.radius * this.speed / this.duration, this.center.x, this.center.y, 0);
	}
}
