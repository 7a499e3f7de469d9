package unnamed;

/**
 * Opens player info on the GardenScreen singleton and ignores the owner.
 */
final class OpenMenuMAction implements Action {
    OpenMenuMAction(MainMenuAction owner) {
    }

    public final void execute() {
        GardenScreen.getInstance().openPlayerInfo();
    }
}
