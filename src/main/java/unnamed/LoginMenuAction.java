/*
 * Opens the login screen's menu by calling showMenu on the screen this action was built with.
 */
package unnamed;

final class LoginMenuAction implements Action
{
    private final LoginScreen owner;

    LoginMenuAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        this.owner.showMenu();
    }
}
