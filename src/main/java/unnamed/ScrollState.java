package unnamed;

/** Scroll position of the shared list view. */
public final class ScrollState {
    /**
     * These are shared statics, so every list that uses them sees the same position.
     */
    public static int scrollOffset;
    public static int scrollMax;
}
