package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The crop on a plot (AnimalSprite.cropState; id -1 when there is none), also a seed in stock
 * (name, count). state: -52 growing, -50 ripe, -51 bearing (drops money after a harvest), -49
 * withered. growth is the seconds left in the phase, counted down by the garden's tick; ready
 * marks a crop that wants water; wormId the worm on it, which a bird of that type catches; stage
 * the coins lying under it when the garden loads.
 */
public final class CropState extends ItemSlot {
	public int state = -1;
	public int growth;
	public int maxGrowth;
	public boolean ready;
	public int wormId = -1;
	public int stage;
	public int defaultStage;
	public int lastAction = -1;
	public int lift;
	public boolean spawnPending;
	public boolean spawnBurst;

	public CropState() {
		this.id = -1;
	}

	/** Planting: the seed starts growing. */
	public final void apply(AnimalData data, short growth, boolean ready) {
		this.id = data.id;
		this.name = data.name;
		this.maxGrowth = data.growTime;
		this.growth = growth;
		this.ready = ready;
		this.state = -52;
		this.wormId = -1;
	}

	/** After a harvest the crop bears money for as long as it grew, and wants water. */
	public final void begin() {
		this.state = -51;
		this.growth = this.maxGrowth;
		this.ready = true;
	}

	/** The coins lying under the crop are gone. */
	public final void finish() {
		this.stage = 0;
	}

	/** One second: a growing crop ripens (with a burst), a bearing one withers when its time is up. */
	public final void reset() {
		// Counts down only while growing or bearing, and clamps at 0. For example, growth 1
		// reaching 0 turns growing into ripe (-50) and bearing into withered (-49).
		if ((this.state == -52 || this.state == -51) && --this.growth <= 0) {
			this.growth = 0;
			// The burst is set only on the step from growing to ripe.
			this.spawnBurst = this.state == -52;
			this.state = this.state == -52 ? -50 : -49;
		}
	}

	/** One frame: tall crops lift the marker; a bearing crop drops a coin every 100 frames. */
	public final void update() {
		this.lift = this.state == -50 || this.state == -51 ? 16 : 0;
		// Every 100th increment of frame raises the flag. It stays raised until something else
		// clears it.
		if (this.state == -51 && ++this.frame % 100 == 0)
			this.spawnPending = true;
	}

	public final void drawIcon(Graphics g, int x, int y) {
		// Stone icons are indexed from 0 while crop ids start at 1. The -10 offsets place the icon
		// around the given point.
		GameImages.instance.drawStone(g, this.id - 1, x - 10, y - 10, 0);
	}

	/** The crop above its pot: a sprout by its growth, a bush when grown, its fruit when ripe. */
	public final void drawOverlay(Graphics g, int x, int y) {
		if (this.id == -1)
			return;
		// Sprout frames run from 0 to 3, and frame 4 is the withered sprout. For example,
		// maxGrowth 99 and growth 50 give 49 * 4 / 100 = 1. The +1 keeps the result below 4 and
		// avoids dividing by zero when maxGrowth is 0.
		if (this.state == -52)
			GameImages.instance.drawSprout(g, (this.maxGrowth - this.growth) * 4 / (this.maxGrowth + 1), x - 15, y - 20, 0);
		else if (this.state == -49)
			GameImages.instance.drawSprout(g, 4, x - 15, y - 20, 0);
		else
			GameImages.instance.drawBush(g, 0, x - 16, y - 30, 0);
		if (this.state == -50)
			drawIcon(g, x, y - 30);
		// The water and worm markers are drawn on top in every state.
		if (this.ready)
			GameImages.instance.drawCommandIcon(g, 3, x + 4, y - 24, 0);
		if (this.wormId != -1)
			GameImages.instance.drawCommandIcon(g, 5, x - 25, y - 24, 0);
	}

	/** A card with the crop's name and the seconds left. */
	public final void drawCard2(Graphics g, int x, int y) {
		TabbedFrame.drawRoundBox(g, x, y, 100, 35);
		TextRenderer.drawText(g, this.name, x + 5, y + 5, 16725256, 20);
		TextRenderer.drawText(g, this.growth + "s", x + 5, y + 20, 1660267, 20);
	}
}
