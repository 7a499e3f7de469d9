package unnamed;

import main.GameCanvas;

final class UpdateNoticeAction implements Action {
    private final LoginScreen screen;

    UpdateNoticeAction(LoginScreen screen) {
        this.screen = screen;
    }

    /**
     * Shows a message; QuitAppAction runs when it is dismissed and is given this action.
     */
    public final void execute() {
        GameCanvas.showMessage("C\u1eadp nh\u1eadt c\u00e1c phi\u00ean b\u1ea3n hack m\u1edbi nh\u1ea5t t\u1ea1i www.portal.example", new QuitAppAction(this));
    }
}
