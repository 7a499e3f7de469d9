/*
 * Sets the owning menu screen's mode to -1 and makes its third item select carrier name 2, with
 * the screen reached through SelectAction.getOwner.
 */
package unnamed;

final class  SelectSlot4Action implements Action
{
    private final SelectAction owner;
    
    SelectSlot4Action(SelectAction owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        SelectAction.getOwner(owner).mode = -1;
        MenuScreen.getItems(SelectAction.getOwner(owner))[2].select(MenuScreen.getCarrierNames(SelectAction.getOwner(owner))[2]);
    }
}
