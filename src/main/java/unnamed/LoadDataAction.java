/*
 * Marks the sprite sheet as loaded, then fills the owning screen's data with ScreenMetrics.load
 * and its slots with ScreenMetrics.save, and clears its selection.
 */
package unnamed;

final class  LoadDataAction implements Action
{
    private final SelectionScreen owner;
    
    LoadDataAction(SelectionScreen owner)
    {
        this.owner    = owner;
    }
    
    public final void execute()
    {
        SpriteSheet.loaded = true;
        // load runs before save, and both receive the same screen.
        SelectionScreen.getOwner(owner).data  = ScreenMetrics.load(SelectionScreen.getOwner(owner));
        SelectionScreen.getOwner(owner).slots = ScreenMetrics.save(SelectionScreen.getOwner(owner));
        SelectionScreen.getOwner(owner).selected = null;
    }
}
