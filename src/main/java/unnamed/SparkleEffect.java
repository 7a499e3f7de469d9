package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * count sparkles of flower sheet `set` that fall from a point, each drifting sideways by up to
 * speed pixels a frame while falling speed pixels, for 15 frames.
 */
public final class SparkleEffect extends PagedList {
	public int count = 5;
	private SpriteAnimation sprite;
	private int speed;

	public final void start(int x, int y, int set, int speed) {
		super.start(x, y);
		// Each sparkle's sideways step is fixed here and never changes; update adds it to x every
		// frame.
		this.sprite = new SpriteAnimation(GameImages.instance.flowerFrames[set], 7, 7);
		this.speed = speed;
		for (int i = 0; i < this.count; ++i)
			this.items.addElement(new Position(x, y, jb.randomInt(speed + 1)));
	}

	public final void update() {
		for (int i = 0; i < this.items.size(); ++i) {
			Position pos = (Position) this.items.elementAt(i);
			// h holds this sparkle's sideways step, chosen once in start.
			pos.x += pos.h;
			pos.y += this.speed;
		}
		// radius counts frames here, not a size; the effect dies on the update that takes it past
		// 15.
		if (++this.radius > 15)
			this.alive = false;
	}

	public final void paint(Graphics g) {
		for (int i = 0; i < this.items.size(); ++i) {
			Position pos = (Position) this.items.elementAt(i);
			// radius % 4 cycles through sprite frames 0 to 3, one per update.
			this.sprite.drawFrame(this.radius % 4, pos.x, pos.y, 0, g);
		}
	}
}
