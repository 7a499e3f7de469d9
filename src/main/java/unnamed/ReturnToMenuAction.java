package unnamed;

/**
 * Calls submitLogin on the owning screen.
 */
final class ReturnToMenuAction implements Action
{
    private final LoginScreen owner;

    ReturnToMenuAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        this.owner.submitLogin();
    }
}
