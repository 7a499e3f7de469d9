package unnamed;

/** Ticked once a second by UpdateTask while enabled; nothing sets enabled, so it stays idle. */
public class SoundManager {
    public static boolean enabled;
    private static SoundManager instance = new SoundManager();

    public static SoundManager getInstance() {
        return instance;
    }

    /**
     * The body is empty, so ticking it does nothing even when enabled.
     */
    public void update() {
    }
}
