/*
 * Returns to the game view and sets the screen manager to state 1, not dirty.
 */
package unnamed;

final class  ShowHomeAction implements Action
{
    ShowHomeAction(GardenScreen owner){}

    public final void execute()
    {
        main.GameCanvas.returnToGame();
        ScreenManager.getInstance().dirty = false;
        ScreenManager.getInstance().state = 1;
    }
}
