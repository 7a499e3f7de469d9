/*
 * Menu action that opens player info on the shared garden screen; the owner is not kept.
 */
package unnamed;

final class PlayerInfoAction implements Action {
    PlayerInfoAction(MainMenuAction owner) {
    }

    public final void execute() {
        GardenScreen.getInstance().openPlayerInfo();
    }
}
