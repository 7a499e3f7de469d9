/*
 * Menu action that opens the stock view of the shared garden screen; the owner is not kept.
 */
package unnamed;

final class OpenStockAction implements Action {
    OpenStockAction(MainMenuAction owner) {
    }

    public final void execute() {
        GardenScreen.getInstance().openStock();
    }
}
