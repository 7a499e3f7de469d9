package unnamed;

/**
 * Opens the inventory on the GardenScreen singleton and ignores the owner.
 */
final class OpenMenuNAction implements Action {
    OpenMenuNAction(MainMenuAction owner) {
    }

    public final void execute() {
        GardenScreen.getInstance().openShopMenu();
    }
}
