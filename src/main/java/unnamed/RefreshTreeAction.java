package unnamed;

/**
 * Runs LoginScreen.checkAccountAndConnect on the owning screen.
 */
final class RefreshTreeAction implements Action
{
    private final LoginScreen owner;

    RefreshTreeAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        LoginScreen.checkAccountAndConnect(this.owner);
    }
}
