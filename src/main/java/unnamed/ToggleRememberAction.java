/*
 * Flips the login screen's rememberMe flag each time it runs, so true becomes false and false
 * becomes true.
 */
package unnamed;

final class ToggleRememberAction implements Action
{
    private final LoginScreen owner;

    ToggleRememberAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        if (this.owner.rememberMe)
        {
            this.owner.rememberMe = false;
        }
        else
        {
            this.owner.rememberMe = true;
        }
    }
}
