/*
 * Acts on the plot under the first cursor. In state -49 it plays a tool effect there, clears the
 * plot locally and sends a set-crop request with seed -1 at once. In any other state it shows a
 * confirmation whose action, a ClearCropAction, reaches the screen through getOwner.
 */
package unnamed;

final class TillAction implements Action
{
    private final GardenScreen owner;

    TillAction(GardenScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        if (this.owner.plots[this.owner.cursorIndex[0]].cropState.state == -49)
        {
            int slot = this.owner.cursorIndex[0];
            // Plots sit in rows of five: slot 7 is column 7 % 5 = 2 of row 7 / 5 = 1. The effect
            // starts 10 pixels left of and 40 pixels above that point.
            int x = this.owner.columnX[slot % 5];
            int y = this.owner.rowY[slot / 5];
            ToolEffect effect;
            (effect = new ToolEffect()).init(0, x - 10, y - 40);
            this.owner.effects.addElement(effect);
            this.owner.plots[this.owner.cursorIndex[0]].clearState();
            PacketSender.getInstance().sendSetCrop(this.owner.cursorIndex[0], -1);
        }
        else
        {
            main.GameCanvas.showConfirm("Bạn có muốn phá cây trồng", new ClearCropAction(this));
        }
    }

    /**
     * Gives ClearCropAction access to the owning screen.
     */
    static GardenScreen getOwner(TillAction action)
    {
        return action.owner;
    }
}
