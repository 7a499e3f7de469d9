/*
 * Action that hands its execution to the owning garden screen's openBuyMenu.
 */
package unnamed;

final class OpenBuyMenuAction implements Action {
    private final GardenScreen owner;

    OpenBuyMenuAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.openBuyMenu();
    }
}
