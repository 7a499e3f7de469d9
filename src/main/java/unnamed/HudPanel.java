package unnamed;

/**
 * State of the "Nạp Xu" menu's panel, which its actions hide and reset.
 */
public final class HudPanel {
    private static HudPanel instance;
    public boolean visible;
    public int mode;

    public static HudPanel getInstance() {
        if (instance == null) {
            instance = new HudPanel();
        }
        return instance;
    }

    /**
     * Returns the panel to the hidden, mode-0 state a fresh instance starts in.
     */
    public final void reset() {
        visible = false;
        mode = 0;
    }
}
