package unnamed;

/**
 * Calls showMenu on the owning screen.
 */
final class ResumeGameAction implements Action
{
    private final LoginScreen owner;

    ResumeGameAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        this.owner.showMenu();
    }
}
