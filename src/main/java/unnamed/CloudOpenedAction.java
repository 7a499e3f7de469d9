package unnamed;

/**
 * After the new cloud row is bought: the garden grows by one row.
 */
final class CloudOpenedAction implements Action {
    private final GardenScreen owner;

    CloudOpenedAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Only grows the local grid; nothing is sent from here.
        this.owner.addPlotRow();
    }
}
