package unnamed;

final class ReloadAction implements Action {
    private final GardenScreen owner;

    ReloadAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Opens the garden's buy menu.
        this.owner.openBuyMenu();
    }
}
