/*
 * Waters the plot under the garden cursor: clears its crop's ready flag, adds a tool effect and a
 * water effect above the plot, and sends the watering to the server.
 */
package unnamed;

final class WaterAction implements Action {
    private final GardenScreen owner;

    WaterAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        int index = this.owner.cursorIndex[0];
        this.owner.plots[index].cropState.ready = false;

        // Plots are laid out five per row, so index 7 uses column 2 and row 1.
        int plotX = this.owner.columnX[index % 5];
        int plotY = this.owner.rowY[index / 5];

        ToolEffect toolEffect;
        (toolEffect = new ToolEffect()).init(1, plotX + 10, plotY - 50);
        this.owner.effects.addElement(toolEffect);

        WaterEffect waterEffect;
        (waterEffect = new WaterEffect()).speed = 10;
        waterEffect.duration = 60;
        waterEffect.setPosition(plotX, plotY - 50);
        this.owner.effects.addElement(waterEffect);

        PacketSender.getInstance().sendWater(this.owner.ownerId, this.owner.cursorIndex[0]);
    }
}
