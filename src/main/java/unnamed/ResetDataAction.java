/*
 * When executed, resets ScreenMetrics through its static reset method.
 */
package unnamed;

final class  ResetDataAction implements Action
{
    private final SelectionScreen owner;
    
    ResetDataAction(SelectionScreen owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        ScreenMetrics.reset();
    }
}
