package unnamed;

final class ClearStateAction implements Action {
    private final QuitMenuAction owner;

    ClearStateAction(QuitMenuAction owner) {
        this.owner = owner;
    }

    /**
     * Restores the garden screen, frees the three session caches, then closes the link and brings
     * back the login screen.
     */
    public final void execute() {
        MainMenuAction.getGarden(QuitMenuAction.getOwner(this.owner)).restoreScreen();
        // Each cache is released before its field is cleared to null; in the reverse order release
        // would receive null.
        GameSession.release(GameSession.getInstance().firstCache);
        GameSession.release(GameSession.getInstance().secondCache);
        GameSession.release(GameSession.getInstance().thirdCache);
        GameSession.getInstance().firstCache = null;
        GameSession.getInstance().secondCache = null;
        GameSession.getInstance().thirdCache = null;
        NetworkClient.getInstance().disconnect();
        new LoginScreen().onShow();
    }
}
