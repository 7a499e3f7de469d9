/*
 * Back-key handler for an account screen: a pending exit confirmation is cancelled and the shared
 * AccountScreen's state is set to 1; otherwise the screen goes back.
 */
package unnamed;

final class BackAction implements Action {
    private final AccountScreen accountScreen;

    BackAction(AccountScreen accountScreen) {
        this.accountScreen = accountScreen;
    }

    public final void execute() {
        if (this.accountScreen.confirmExit) {
            this.accountScreen.confirmExit = false;
            AccountScreen.getInstance().state = 1;
        } else {
            this.accountScreen.goBack();
        }
    }
}
