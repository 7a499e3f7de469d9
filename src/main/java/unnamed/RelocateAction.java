package unnamed;

/**
 * Marks the pot under the cursor as selected, turns move mode on and remembers the source slot.
 */
final class RelocateAction implements Action {
    private final GardenScreen owner;

    RelocateAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // cursorIndex[0] must be a valid plots index, or the array access throws.
        this.owner.plots[this.owner.cursorIndex[0]].selected = true;
        GardenScreen.setMoveMode(this.owner, true);
        this.owner.moveFrom = this.owner.cursorIndex[0];
    }
}
