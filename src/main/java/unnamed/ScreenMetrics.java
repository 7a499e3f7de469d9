package unnamed;

/** Saved screen data that ResetDataAction clears. */
public final class ScreenMetrics {
    public static void reset() {
    }
}
