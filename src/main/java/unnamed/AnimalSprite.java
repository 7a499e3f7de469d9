/*
 * Draws one garden pot slot together with the coins it produces, and moves those coins. Each tick,
 * updateItems advances the attached CropState. When that state flags a spawn, it adds one coin, up
 * to a cap of 5, and then moves every coin. drawOverlay renders the pot, the state, the selection
 * icon and the coins from the same items vector. resetItems and stopAll send every coin upward
 * until it leaves, then call begin or finish on the state. applyState and clearState replace the
 * state or empty it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AnimalSprite extends ItemSlot {
	public CropState cropState;
	public Vector items = new Vector();
	/**
	 * Coin frames are 11 by 11 pixels, cut from one image that all slots share. Coins are drawn 5
	 * pixels up and left of their position so they sit centred on it.
	 */
	private static SpriteAnimation sprite = new SpriteAnimation(GameImages.instance.coinImage, 11, 11);
	private int tick = 0;

	public AnimalSprite() {
		this.width = 22;
		this.height = 22;
		this.cropState = new CropState();
	}

	public final void setSelected(boolean isSelected) {
		super.setSelected(isSelected);
		this.cropState.setSelected(isSelected);
	}

	public final void drawIcon(Graphics gfx, int iconX, int iconY) {
		gfx.drawImage(GameImages.instance.cloud, iconX, iconY, 3);
		// The pot is placed 11 left and 15 up from the cloud's anchor. Pot images are indexed from
		// 0, while ids start at 1.
		GameImages.instance.drawPot(gfx, this.id - 1, iconX - 11, iconY - 15, 0);
	}

	public final void drawOverlay(Graphics gfx, int drawX, int drawY) {
		// While animating, the pot shows for frames 1 to 4 and is hidden until frame 11 brings the
		// counter back to 0, which makes it blink.
		if (this.animating) {
			this.frame += 1;
			if (this.frame < 5) {
				GameImages.instance.drawPot(gfx, this.id - 1, drawX - 11, drawY - 11, 0);
			} else if (this.frame > 10)
				this.frame = 0;
			if (this.selected)
				GameImages.instance.drawCommandIcon(gfx, 1, drawX - 10, drawY - this.height / 2 - 5, 0);
		} else {
			// State -49 puts the icon at a fixed 60 pixels above. States -51 and -50 put it 5
			// above the top edge, and any other state puts it 21 above; both of these are also
			// raised by the state's lift.
			if ((this.selected) && (this.cropState.state != -49))
				if ((this.cropState.state == -51) || (this.cropState.state == -50))
					GameImages.instance.drawCommandIcon(gfx, 0, drawX - 10,
							drawY - this.height / 2 - 5 - this.cropState.lift, 0);
				else
					GameImages.instance.drawCommandIcon(gfx, 0, drawX - 10,
							drawY - this.height / 2 - 21 - this.cropState.lift, 0);
			else if ((this.selected) && (this.cropState.state == -49)) {
				GameImages.instance.drawCommandIcon(gfx, 0, drawX - 10, drawY - 60, 0);
			}
			// Id -1 marks an empty slot, which draws no pot and no state.
			if (this.id != -1) {
				GameImages.instance.drawPot(gfx, this.id - 1, drawX - 11, drawY - 11, 0);
				this.cropState.drawOverlay(gfx, drawX, drawY - 11);
			}
			int groundY = drawY + this.height / 2;
			// A coin resting exactly on the ground shows frame 0. While it moves, it cycles
			// through five frames using its tick counter z.
			for (int j = 0; j < this.items.size(); ++j) {
				Position coinPos;
				if ((coinPos = (Position) this.items.elementAt(j)).y == groundY)
					sprite.drawFrame(0, coinPos.x - 5, coinPos.y - 5, 0, gfx);
				else
					sprite.drawFrame(coinPos.z % 5, coinPos.x - 5, coinPos.y - 5, 0, gfx);
			}
		}
	}

	/**
	 * Fills the vector up to 5 coins at once. Each coin starts at plotY with z zeroed, at an x
	 * offset taken from jb.randomInt of half the width, which is 11.
	 */
	public final void spawnItems(int plotX, int plotY) {
		while (this.items.size() < 5) {
			int offsetX = jb.randomInt(this.width / 2);
			Position coinPos;
			(coinPos = new Position(plotX + offsetX, plotY, -7)).z = 0;
			this.items.addElement(coinPos);
		}
	}

	/**
	 * Called once per tick. The state is advanced only for a filled slot. A pending spawn adds at
	 * most one coin and is then cleared, so it fires once.
	 */
	public final void updateItems(int plotX, int plotY) {
		if (this.cropState.id != -1) {
			this.tick += 1;
			this.cropState.update();
			if (this.cropState.spawnPending) {
				Position coinPos;
				if (this.items.size() < 5) {
					int offsetX = jb.randomInt(this.width / 2);
					(coinPos = new Position(offsetX + plotX, plotY, -7)).z = 0;
					this.items.addElement(coinPos);
				}
				this.tick = 0;
				this.cropState.spawnPending = false;
			}
		}
		int groundY = plotY + this.height / 2;
		for (int j = 0; j < this.items.size(); ++j) {
			Position coinPos;
			// A coin with w 0 moves by h*z*z/200 each tick, where z counts ticks since its last
			// bounce; with h 9 and z 10, y grows by 4. If it rises more than 50 above the ground,
			// it is held there with h 9 and z 0 so that it falls. Once below the ground, it rests
			// on it with h 0.
			if ((coinPos = (Position) this.items.elementAt(j)).w == 0) {
				coinPos.y = (int) (coinPos.y + coinPos.h * 1.0D * coinPos.z
						* coinPos.z / 200.0D);
				if (coinPos.y < groundY - 50) {
					coinPos.h = 9;
					coinPos.y = (groundY - 50);
					coinPos.z = 0;
				}
				if (coinPos.y > groundY) {
					coinPos.h = 0;
					coinPos.y = groundY;
				}
			} else {
				// A coin with w 1 rises by h each tick and is removed from the vector once it is
				// more than 80 pixels above the ground.
				coinPos.y -= coinPos.h;
				if (coinPos.y < groundY - 80) {
					this.items.removeElementAt(j);
				}
			}
			coinPos.z += 1;
		}
	}

	/**
	 * Switches every coin to rising at speed 4 plus jb.randomInt(3) % 3 and restarts its z. It
	 * then begins the state.
	 */
	public final void resetItems() {
		for (int i = 0; i < this.items.size(); ++i) {
			Position coinPos;
			(coinPos = (Position) this.items.elementAt(i)).z = 0;
			coinPos.w = 1;
			coinPos.h = (4 + jb.randomInt(3) % 3);
		}
		this.cropState.begin();
	}

	/**
	 * Resets the state. If that leaves it in state -49, stopAll sends every coin off and finishes
	 * the state.
	 */
	public final void updateState() {
		if (this.cropState != null) {
			this.cropState.reset();
			if (this.cropState.state == -49)
				stopAll();
		}
	}

	public final void stopAll() {
		for (int i = 0; i < this.items.size(); ++i) {
			Position coinPos;
			(coinPos = (Position) this.items.elementAt(i)).z = 0;
			coinPos.w = 1;
			coinPos.h = (4 + jb.randomInt(3) % 3);
		}
		this.cropState.finish();
	}

	public final boolean hasGrowth() {
		if (this.cropState.growth > 0)
			return true;
		return false;
	}

	/**
	 * Returns the state to empty. Id -1 stops updateItems from advancing it and drawCard2 from
	 * drawing it, and the stage goes back to its default.
	 */
	public final void clearState() {
		CropState plotCrop;
		(plotCrop = this.cropState).state = -1;
		plotCrop.stage = plotCrop.defaultStage;
		plotCrop.lastAction = -1;
		plotCrop.id = -1;
		plotCrop.lift = 0;
	}

	public final void applyState(AnimalData seedData, short secondsLeft, boolean wantsWater) {
		this.cropState.apply(seedData, secondsLeft, wantsWater);
		// Coins from the previous state are discarded.
		this.items.removeAllElements();
	}

	public final void setMenuIndex(int potItemId) {
		this.id = potItemId;
	}

	public final void drawLabel(Graphics gfx, int labelX, int labelY, int labelWidth,
			int labelHeight) {
	}

	public final int totalHeight() {
		// The slot is 22 pixels high, so a lift of 10 gives 32.
		return this.height + this.cropState.lift;
	}

	public final void drawCard2(Graphics gfx, int cardX, int cardY) {
		// Drawn 11 pixels higher to line up with the pot, and only for a filled state.
		if (this.cropState.id != -1)
			this.cropState.drawCard2(gfx, cardX, cardY - 11);
	}
}
