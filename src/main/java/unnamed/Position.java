/*
 * Plain mutable holder of five public ints; the constructors set x and y and optionally h, leaving
 * the rest at zero.
 */
package unnamed;

public final class Position {
    public int x;
    public int y;
    public int z;
    public int w;
    public int h;

    public Position() {
        this.x = 0;
        this.y = 0;
    }

    public Position(int x, int y, int h) {
        this.x = x;
        this.y = y;
        this.h = h;
    }

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
