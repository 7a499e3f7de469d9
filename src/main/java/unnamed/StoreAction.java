package unnamed;

/**
 * Takes the animal or decoration under the cursor back to stock (id -1 on its slot).
 */
final class StoreAction implements Action {
    private final GardenScreen owner;

    StoreAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // cursorIndex[1] is the animal and decoration slot; the pot and plot actions use
        // cursorIndex[0].
        PacketSender.getInstance().sendSetAnimal(this.owner.cursorIndex[1], -1);
    }
}
