package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AnimalSprite extends ItemSlot {
	public AnimalState animalState;
	public Vector items = new Vector();
	/**
	 * One sprite sheet of 11 by 11 frames is shared by every instance.
	 */
	private static SpriteAnimation sprite = new SpriteAnimation(GameImages.instance.sunImage, 11, 11);
	private int tick = 0;

	public AnimalSprite() {
		this.width = 22;
		this.height = 22;
		this.animalState = new AnimalState();
	}

	public final void setSelected(boolean paramBoolean) {
		super.setSelected(paramBoolean);
		this.animalState.setSelected(paramBoolean);
	}

	public final void drawIcon(Graphics paramGraphics, int paramInt1, int paramInt2) {
		paramGraphics.drawImage(GameImages.instance.cloud, paramInt1, paramInt2, 3);
		GameImages.instance.drawSap(paramGraphics, this.id - 1, paramInt1 - 11, paramInt2 - 15, 0);
	}

	public final void drawOverlay(Graphics paramGraphics, int paramInt1, int paramInt2) {
		// While animating, the sap shows for frames 1 to 4 and is hidden until frame 11 brings the
		// counter back to 0, which makes it blink.
		if (this.animating) {
			this.frame += 1;
			if (this.frame < 5) {
				GameImages.instance.drawSap(paramGraphics, this.id - 1, paramInt1 - 11, paramInt2 - 11, 0);
			} else if (this.frame > 10)
				this.frame = 0;
			if (this.selected)
				GameImages.instance.drawFlower(paramGraphics, 1, paramInt1 - 10, paramInt2 - this.height / 2 - 5, 0);
		} else {
			// The marker height depends on state: -51 and -50 put it 16 pixels lower than the
			// other states, and -49 puts it at a fixed 60 pixels up.
			if ((this.selected) && (this.animalState.state != -49))
				if ((this.animalState.state == -51) || (this.animalState.state == -50))
					GameImages.instance.drawFlower(paramGraphics, 0, paramInt1 - 10,
							paramInt2 - this.height / 2 - 5 - this.animalState.lift, 0);
				else
					GameImages.instance.drawFlower(paramGraphics, 0, paramInt1 - 10,
							paramInt2 - this.height / 2 - 21 - this.animalState.lift, 0);
			else if ((this.selected) && (this.animalState.state == -49)) {
				GameImages.instance.drawFlower(paramGraphics, 0, paramInt1 - 10, paramInt2 - 60, 0);
			}
			// Id -1 marks an empty slot, which draws no sap and no state.
			if (this.id != -1) {
				GameImages.instance.drawSap(paramGraphics, this.id - 1, paramInt1 - 11, paramInt2 - 11, 0);
				this.animalState.drawOverlay(paramGraphics, paramInt1, paramInt2 - 11);
			}
			// Items lying on the ground line, half the height below y, draw frame 0; the rest
			// cycle through 5 frames by their z.
			int i = paramInt2 + this.height / 2;
			for (int j = 0; j < this.items.size(); ++j) {
				Position localPosition;
				if ((localPosition = (Position) this.items.elementAt(j)).y == i)
					sprite.drawFrame(0, localPosition.x - 5, localPosition.y - 5, 0, paramGraphics);
				else
					sprite.drawFrame(localPosition.z % 5, localPosition.x - 5, localPosition.y - 5, 0, paramGraphics);
			}
		}
	}

	public final void spawnItems(int paramInt1, int paramInt2) {
		// Fills the list up to 5 items at random x within half the width, all starting at z 0.
		while (this.items.size() < 5) {
			int i = jb.randomInt(this.width / 2);
			Position localLocalObject;
			(localLocalObject = new Position(paramInt1 + i, paramInt2, -7)).z = 0;
			this.items.addElement(localLocalObject);
		}
	}

	public final void updateItems(int paramInt1, int paramInt2) {
		if (this.animalState.id != -1) {
			this.tick += 1;
			this.animalState.update();
			// A spawn request adds one item only while fewer than 5 exist, but the request and the
			// tick are cleared either way.
			if (this.animalState.spawnPending) {
				Position localPosition1;
				if (this.items.size() < 5) {
					int i = jb.randomInt(this.width / 2);
					(localPosition1 = new Position(i + paramInt1, paramInt2, -7)).z = 0;
					this.items.addElement(localPosition1);
				}
				this.tick = 0;
				this.animalState.spawnPending = false;
			}
		}
		int i = paramInt2 + this.height / 2;
		for (int j = 0; j < this.items.size(); ++j) {
			Position localPosition2;
			if ((localPosition2 = (Position) this.items.elementAt(j)).w == 0) {
				// Falling items move by h times z squared over 200; with h 9 and z 10 that is 4
				// pixels.
				localPosition2.y = (int) (localPosition2.y + localPosition2.h * 1.0D * localPosition2.z
						* localPosition2.z / 200.0D);
				// An item more than 50 pixels above the ground is pinned there with h 9 and its
				// fall clock reset.
				if (localPosition2.y < i - 50) {
					localPosition2.h = 9;
					localPosition2.y = (i - 50);
					localPosition2.z = 0;
				}
				// Items do not sink below the ground line; h 0 stops them moving.
				if (localPosition2.y > i) {
					localPosition2.h = 0;
					localPosition2.y = i;
				}
			} else {
				// With w set, items rise by h and are dropped once they are 80 pixels above the
				// ground.
				localPosition2.y -= localPosition2.h;
				if (localPosition2.y < i - 80) {
					// After a removal the next element shifts into slot j and is skipped this
					// frame, and z is still raised on the removed item.
					this.items.removeElementAt(j);
				}
			}
			localPosition2.z += 1;
		}
	}

	public final void resetItems() {
		for (int i = 0; i < this.items.size(); ++i) {
			Position localPosition;
			(localPosition = (Position) this.items.elementAt(i)).z = 0;
			localPosition.w = 1;
			// Each item gets a rise speed from 4 to 6.
			localPosition.h = (4 + jb.randomInt(3) % 3);
		}
		this.animalState.begin();
	}

	public final void updateState() {
		if (this.animalState != null) {
			this.animalState.reset();
			// Reset leading to state -49 sends every item upward.
			if (this.animalState.state == -49)
				stopAll();
		}
	}

	public final void stopAll() {
		for (int i = 0; i < this.items.size(); ++i) {
			Position localPosition;
			(localPosition = (Position) this.items.elementAt(i)).z = 0;
			localPosition.w = 1;
			localPosition.h = (4 + jb.randomInt(3) % 3);
		}
		this.animalState.finish();
	}

	public final boolean hasGrowth() {
		if (this.animalState.growth > 0)
			return true;
		return false;
	}

	public final void clearState() {
		AnimalState localAnimalState;
		(localAnimalState = this.animalState).state = -1;
		// The empty-slot defaults include id -1, which the drawing and update code test for.
		localAnimalState.stage = localAnimalState.defaultStage;
		localAnimalState.lastAction = -1;
		localAnimalState.id = -1;
		localAnimalState.lift = 0;
	}

	public final void applyState(AnimalData paramAnimalData, short paramShort, boolean paramBoolean) {
		this.animalState.apply(paramAnimalData, paramShort, paramBoolean);
		// Any items in flight are dropped when a new state is applied.
		this.items.removeAllElements();
	}

	public final void setMenuIndex(int paramInt) {
		this.id = paramInt;
	}

	public final void drawLabel(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3,
			int paramInt4) {
	}

	public final int totalHeight() {
		// Total height includes the lift of the state.
		return this.height + this.animalState.lift;
	}

	public final void drawCard2(Graphics paramGraphics, int paramInt1, int paramInt2) {
		if (this.animalState.id != -1)
			this.animalState.drawCard2(paramGraphics, paramInt1, paramInt2 - 11);
	}
}
