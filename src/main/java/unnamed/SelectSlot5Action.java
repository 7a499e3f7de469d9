/*
 * Sets the owning menu screen's mode to -1 and makes its third item select carrier name 3, with
 * the screen reached through SelectAction.getOwner.
 */
package unnamed;

final class  SelectSlot5Action implements Action
{
    private final SelectAction owner;
    
    SelectSlot5Action(SelectAction owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        SelectAction.getOwner(owner).mode = -1;
        MenuScreen.getItems(SelectAction.getOwner(owner))[2].select(MenuScreen.getCarrierNames(SelectAction.getOwner(owner))[3]);
    }
}
