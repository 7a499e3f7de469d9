package unnamed;

/**
 * Calls logIn on the owning screen.
 */
final class LoginAction implements Action
{
    private final LoginScreen owner;

    LoginAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        // All the login work is in LoginScreen.logIn.
        this.owner.logIn();
    }
}
