package unnamed;

/**
 * Switches the garden to the animal layer; "Đóng" (ResetViewAction) switches back.
 */
final class AnimalsAction implements Action {
    private final SettingsMenuAction owner;

    AnimalsAction(SettingsMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        GardenScreen garden = SettingsMenuAction.getGarden(this.owner);
        // Layer 1 is the animal layer. Only "Đóng" is offered while it is shown.
        garden.activeLayer = 1;
        garden.rightCommand = GardenScreen.getCloseCommand(garden);
        garden.leftCommand = null;
    }
}
