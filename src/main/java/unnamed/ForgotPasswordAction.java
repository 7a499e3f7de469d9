/*
 * Runs LoginScreen.checkAccountAndConnect for the login screen this action was built with.
 */
package unnamed;

final class ForgotPasswordAction implements Action
{
    private final LoginScreen owner;

    ForgotPasswordAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        LoginScreen.checkAccountAndConnect(this.owner);
    }
}
