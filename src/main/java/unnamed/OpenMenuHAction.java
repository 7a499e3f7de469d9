package unnamed;

/**
 * Refreshes the GardenScreen singleton's garden and ignores the owner.
 */
final class OpenMenuHAction implements Action {
    OpenMenuHAction(MainMenuAction owner) {
    }

    public final void execute() {
        GardenScreen.getInstance().refreshGarden();
    }
}
