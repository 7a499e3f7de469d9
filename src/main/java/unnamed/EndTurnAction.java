package unnamed;

/**
 * Calls submitRegister on the owning screen.
 */
final class EndTurnAction implements Action
{
    private final LoginScreen owner;

    EndTurnAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        this.owner.submitRegister();
    }
}
