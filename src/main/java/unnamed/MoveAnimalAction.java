/*
 * Starts moving the animal under the second cursor: it marks that animal selected, switches the
 * garden screen into move mode and records the slot in moveFrom.
 */
package unnamed;

final class MoveAnimalAction implements Action
{
    private final GardenScreen owner;

    MoveAnimalAction(GardenScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        this.owner.animals[this.owner.cursorIndex[1]].selected = true;
        GardenScreen.setMoveMode(this.owner, true);
        this.owner.moveFrom = this.owner.cursorIndex[1];
    }
}
