package unnamed;

final class RefreshListAction implements Action {
    private final GardenScreen owner;

    RefreshListAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Asks the garden screen to confirm the avatar change.
        this.owner.confirmAvatarChange();
    }
}
