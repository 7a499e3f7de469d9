/*
 * Asks whether to move to the forum, handing the confirm dialog a LaunchForumAction built around
 * this action.
 */
package unnamed;

import main.GameCanvas;

final class ForumConfirmAction implements Action {
    private final LoginScreen loginScreen;

    ForumConfirmAction(LoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    public final void execute() {
        GameCanvas.showConfirm("Bạn có muốn chuyển đến diễn đàn không?", new LaunchForumAction(this));
    }
}
