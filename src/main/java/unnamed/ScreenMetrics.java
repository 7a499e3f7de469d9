/*
 * Keeps one saved object: save stores a screen's items and returns them, load returns that object
 * whatever screen is passed, and reset clears it.
 */
package unnamed;

/** Saved screen data that ResetDataAction clears. */
public final class ScreenMetrics {
    private static Object saved;

    public static void reset() {
        saved = null;
    }

    static Object load(SelectionScreen screen) {
        return saved;
    }

    static Object save(SelectionScreen screen) {
        return saved = screen.items;
    }
}
