/*
 * Switches the login screen to plain login. It clears the register and forgot flags, puts focus on
 * the account field alone and saves the current account text. It then puts the account field's
 * order before the password field's and lets the screen lay its fields out again.
 */
package unnamed;

final class LoginModeAction implements Action
{
    private final LoginScreen owner;

    LoginModeAction(LoginScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        this.owner.registerMode = false;
        this.owner.forgotMode = false;
        this.owner.repeatPasswordField.focused = false;
        this.owner.passwordField.focused = false;
        this.owner.accountField.focused = true;
        this.owner.savedAccount = this.owner.accountField.text;

        int order;

        // Swaps only when the account comes after the password, so the account ends with the
        // smaller order; equal orders are left as they are.
        if (this.owner.accountField.order > this.owner.passwordField.order)
        {
            order = this.owner.passwordField.order;
            this.owner.passwordField.order = this.owner.accountField.order;
            this.owner.accountField.order = order;
        }

        this.owner.resetPositions();
    }
}
