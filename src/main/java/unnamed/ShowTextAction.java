/*
 * Shows a message made of GameImages.versionText followed by the login screen's hotline.
 */
package unnamed;

import main.GameCanvas;

final class ShowTextAction implements Action {
    private final LoginScreen screen;

    ShowTextAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        GameCanvas.showMessage(GameImages.versionText + LoginScreen.getHotline(this.screen));
    }
}
