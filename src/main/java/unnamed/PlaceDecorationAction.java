package unnamed;

/**
 * Sends the menu's cursorIndex[1] together with the target's id: places it on that slot.
 */
final class PlaceDecorationAction implements Action {
    private final AnimalItem target;
    private final DecorationMenuAction menu;

    PlaceDecorationAction(DecorationMenuAction menu, AnimalItem target) {
        this.menu = menu;
        this.target = target;
    }

    public final void execute() {
        // The slot is read from the menu's cursor when this runs, not when it was built, so it
        // follows later cursor moves.
        PacketSender.getInstance().sendSetAnimal(
                DecorationMenuAction.getMenu(this.menu).cursorIndex[1],
                this.target.id);
    }
}
