/*
 * Menu action that refreshes the shared garden screen; the owner argument is not kept.
 */
package unnamed;

final class RefreshGardenAction implements Action {
    RefreshGardenAction(MainMenuAction owner) {
    }

    public final void execute() {
        GardenScreen.getInstance().refreshGarden();
    }
}
