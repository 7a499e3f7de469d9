package unnamed;

/**
 * Reached only through GardenScreen.refreshGarden; it holds nothing to reset.
 */
public class MenuLauncher {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static MenuLauncher instance = new MenuLauncher();

    public static MenuLauncher getInstance() {
        return instance;
    }

    public void reset() {
    }
}
