package unnamed;

/**
 * The main menu's forum confirm: opens the forum and closes the app, as the login menu's
 * LaunchForumAction does.
 */
final class OpenForumConfirmAction implements Action {
    OpenForumConfirmAction(OpenForumAction owner) {
    }

    public final void execute() {
        // No owner is needed, so a new LaunchForumAction is built with null.
        new LaunchForumAction(null).execute();
    }
}
