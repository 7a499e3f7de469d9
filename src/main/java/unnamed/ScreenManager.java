package unnamed;

/** Shop purchase state the Buy actions set after sending (dirty, state). */
public final class ScreenManager {
    private static ScreenManager instance;
    public boolean dirty;
    public int state;

    /**
     * Created lazily on first call; dirty starts false and state starts at 0.
     */
    public static ScreenManager getInstance() {
        if (instance == null) instance = new ScreenManager();
        return instance;
    }
}
