/*
 * Action that ignores its login screen argument and shuts the game session down.
 */
package unnamed;

final class ClearDataAction implements Action {
    ClearDataAction(LoginScreen loginScreen) {
    }

    public final void execute() {
        GameSession.shutdown();
    }
}
