package unnamed;

/**
 * Owner of AgreeAction and DeclineAction (nothing builds them yet): the form whose fifth row they
 * set.
 */
public final class ConfirmDialog {
    private final MenuItems menu = new MenuItems();

    /**
     * Static accessor that lets other classes reach the private menu of a dialog.
     */
    static MenuItems getMenu(ConfirmDialog dialog) {
        return dialog.menu;
    }
}
