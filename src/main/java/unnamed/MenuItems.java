package unnamed;

/**
 * The rows of a ConfirmDialog.
 */
public final class MenuItems {
    /**
     * Room for five rows; the slots start out null.
     */
    private final MenuItem2[] items = new MenuItem2[5];

    static MenuItem2[] getItems(MenuItems menu) {
        return menu.items;
    }
}
