/*
 * Returns the garden screen to its default state: layer 0, the choose and menu commands back on
 * the soft keys, and move mode switched off.
 */
package unnamed;

final class ResetViewAction implements Action {
    private final GardenScreen owner;

    ResetViewAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.activeLayer = 0;
        this.owner.rightCommand = GardenScreen.getChooseCommand(this.owner);
        this.owner.leftCommand = GardenScreen.getMenuCommand(this.owner);
        GardenScreen.setMoveMode(this.owner, false);
    }
}
