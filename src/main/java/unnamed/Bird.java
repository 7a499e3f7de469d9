package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * A bird of the player visiting the garden. It flies over the rows (rowYs, shared with the garden
 * screen) and bounces off the screen sides; a hungry one flies down to a row to look for food
 * until it is fed. Its type must match a worm for it to catch it; foodId is the item it eats.
 */
public final class Bird extends ItemSlot {
	/**
	 * Must be set and non-empty before update. Element 0 is the lowest bound (largest y) and the
	 * last element is the highest.
	 */
	public static int[] rowYs;
	public int type;
	public int foodId;
	public boolean hungry;
	/**
	 * Starts at a random x at least 20 px from each side, 30 px from the top.
	 */
	public Position pos = new Position(jb.randomRange(20, GameCanvas.screenWidth - 20), 30);
	public Position vel = new Position(2, 1);
	private Position target;
	private int frame;

	/** Flies to x and dy pixels below where the bird is. */
	public final void moveTo(int x, int dy) {
		// The target's y is relative to where the bird is now.
		this.target = new Position(x, this.pos.y + dy);
	}

	public final void update() {
		this.frame++;
		if (this.hungry && this.target != null) {
			// Steps toward the target and stays there.
			this.pos.x += Math.min(Math.abs(this.vel.x), Math.abs(this.target.x - this.pos.x)) * (this.target.x < this.pos.x ? -1 : 1);
			this.pos.y += Math.min(Math.abs(this.vel.x), Math.abs(this.target.y - this.pos.y)) * (this.target.y < this.pos.y ? -1 : 1);
			return;
		}
		this.pos.x += this.vel.x;
		this.pos.y += this.vel.y;
		if (this.pos.x < 10)
			this.vel.x = Math.abs(this.vel.x);
		else if (this.pos.x > GameCanvas.screenWidth - 10)
			this.vel.x = -Math.abs(this.vel.x);
		// Bounces between 60 px above the last row and the first row.
		if (this.pos.y < rowYs[rowYs.length - 1] - 60)
			this.vel.y = Math.abs(this.vel.y);
		else if (this.pos.y > rowYs[0])
			this.vel.y = -Math.abs(this.vel.y);
	}

	/** Two wing pictures per type. */
	public final void draw(Graphics g) {
		// Switches wing pictures every three frames.
		GameImages.instance.drawBird(g, this.type * 2 + this.frame / 3 % 2, this.pos.x - 10, this.pos.y - 10, 0);
	}
}
