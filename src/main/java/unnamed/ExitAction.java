package unnamed;

final class ExitAction implements Action {
    ExitAction(LoginScreen loginScreen) {
    }

    /**
     * Ends the whole game session. The screen argument is ignored.
     */
    public final void execute() {
        GameSession.shutdown();
    }
}
