/*
 * Asks in a dialog whether to go to the forum. The dialog's confirm action is built from this one,
 * and getOwner exposes the owning menu action.
 */
package unnamed;

final class  OpenForumAction implements Action
{
    private final MainMenuAction owner;
    
    OpenForumAction(MainMenuAction owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {

        main.GameCanvas.showDialog("Bạn có muốn chuyển đến diễn đàn không?", new OpenForumConfirmAction(this));
    }

    static MainMenuAction getOwner(OpenForumAction action)
    {
        return action.owner;
    }
}
