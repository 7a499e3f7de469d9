/*
 * Has the screen returned by SelectionScreen.getOwner select whatever its getCarrierNames gives
 * for that screen's own items.
 */
package unnamed;

final class  UseItemAction implements Action
{
    private final SelectionScreen owner;
    
    UseItemAction(SelectionScreen owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        SelectionScreen.getOwner(owner).select(SelectionScreen.getOwner(owner).getCarrierNames(SelectionScreen.getOwner(owner).items));
    }
}
