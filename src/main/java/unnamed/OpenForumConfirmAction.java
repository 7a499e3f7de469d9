package unnamed;

/**
 * The main menu's forum confirm: opens the forum and closes the app, as the login menu's
 * OpenForumAction2 does.
 */
final class OpenForumConfirmAction implements Action {
    OpenForumConfirmAction(OpenForumAction owner) {
    }

    public final void execute() {
        new OpenForumAction2(null).execute();
    }
}
