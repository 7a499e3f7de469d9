package unnamed;

/**
 * Calls register on the owning screen.
 */
final class RegisterAction implements Action
{
    private final LoginScreen owner;

    RegisterAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        // Holds no state of its own; all the work happens in LoginScreen.register.
        this.owner.register();
    }
}
