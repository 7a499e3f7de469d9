/*
 * Runs a short expanding ring of flower sprites: start seeds eleven positions at the given point
 * and loads four flower-frame sprites. Each update places position i on a circle around center at
 * angle i × angleStep, then grows radius by 4. paint draws position i with sprite i mod 4 at frame
 * 3. Once radius passes maxRadius the effect stops being alive and drops its items and sprites, so
 * later paint and update calls return at once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BurstEffect extends PagedList {
    private int maxRadius = 80;
    private int angleStep = 36;
    private SpriteAnimation[] sprites;

    public final void start(int x, int y) {
        super.start(x, y);
        this.items.removeAllElements();
        // i runs from 0 to 10 inclusive, so there are 11 positions; with angleStep 36, index 10 at
        // 360 degrees lands on index 0's spot.
        for (int i = 0; i <= 10; ++i) {
            Position pos = new Position(x, y);
            pos.h = 2;
            this.items.addElement(pos);
        }

        this.sprites = new SpriteAnimation[4];
        for (int i = 0; i < 4; ++i) {
            this.sprites[i] = new SpriteAnimation(
                    GameImages.instance.flowerFrames[i], 7, 7);
        }
    }

    public final void paint(Graphics g) {
        if (!this.alive) return;
        int count = this.items.size();
        for (int i = 0; i < count; ++i) {
            Position pos = (Position) this.items.elementAt(i);
            this.sprites[i % 4].drawFrame(3, pos.x, pos.y, 0, g);
        }
    }

    public final void update() {
        if (!this.alive) return;
        int count = this.items.size();
        for (int i = 0; i < count; ++i) {
            Position pos = (Position) this.items.elementAt(i);
            // sin gives x and cos gives y, so angle 0 sits straight below the center. For example,
            // index 1 at 36 degrees with radius 20 lands about 11 right and 16 down after the int
            // cast.
            int angle = i * this.angleStep;
            pos.x = (int) (this.center.x + this.radius * java.lang.Math.sin(java.lang.Math.toRadians(angle)));
            pos.y = (int) (this.center.y + this.radius * java.lang.Math.cos(java.lang.Math.toRadians(angle)));
        }
        this.radius += 4;
        // radius is compared only after the +4 step, so the burst ends on the first update that
        // takes it past 80.
        if (this.radius > this.maxRadius) {
            this.alive = false;
            this.items.removeAllElements();
            // Items and sprites are nulled here, so paint and update rely on the alive check made
            // first.
            this.items = null;
            // cleanup sprites
            int spriteCount = this.sprites.length;
            for (int i = 0; i < spriteCount; ++i) {
                this.sprites[i] = null;
            }
            this.sprites = null;
        }
    }
}
