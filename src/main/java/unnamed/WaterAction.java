package unnamed;

final class WaterAction implements Action {
    private final GardenScreen owner;

    WaterAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Works on the plot under the cursor. Plots form a grid 5 columns wide: index 7 is column
        // 2, row 1.
        int index = this.owner.cursorIndex[0];
        this.owner.plots[index].animalState.ready = false;

        int plotX = this.owner.columnX[index % 5];
        int plotY = this.owner.rowY[index / 5];

        ToolEffect tree;
        (tree = new ToolEffect()).init(1, plotX + 10, plotY - 50);
        this.owner.effects.addElement(tree);

        WaterEffect stamp;
        (stamp = new WaterEffect()).speed = 10;
        stamp.duration = 60;
        stamp.setPosition(plotX, plotY - 50);
        this.owner.effects.addElement(stamp);

        // Sends the owner id and the plot index.
        PacketSender.getInstance().sendWater(this.owner.ownerId, this.owner.cursorIndex[0]);
    }
}
