/*
 * Switches the login screen into forgot-password mode and leaves the account field as the only
 * focused field.
 */
package unnamed;

final class ForgotPasswordModeAction implements Action {
    private final LoginScreen loginScreen;

    ForgotPasswordModeAction(LoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    public final void execute() {
        this.loginScreen.forgotMode = true;
        this.loginScreen.repeatPasswordField.focused = false;
        this.loginScreen.passwordField.focused = false;
        this.loginScreen.accountField.focused = true;
        this.loginScreen.savedBlinkTimer = this.loginScreen.accountField.blinkTimer;
        // the account field keeps the larger caret value
        if (this.loginScreen.accountField.caret < this.loginScreen.passwordField.caret) {
            // Example: an account caret of 2 and a password caret of 5 become 5 and 2; an account
            // caret that is equal or larger is left alone.
            int passwordCaret = this.loginScreen.passwordField.caret;
            this.loginScreen.passwordField.caret = this.loginScreen.accountField.caret;
            this.loginScreen.accountField.caret = passwordCaret;
        }
        // Runs after the mode, focus and carets are set, so any layout it computes sees the new
        // values.
        this.loginScreen.resetPositions();
    }
}
