/*
 * Shows a confirmation prompt about the update page and passes a ConfirmUpdateAction, built with
 * this action, as its confirm step.
 */
package unnamed;

import main.GameCanvas;

final class UpdatePageAction implements Action {
    private final LoginScreen screen;

    UpdatePageAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        GameCanvas.showConfirm("B\u1ea1n c\u00f3 mu\u1ed1n chuy\u1ec3n \u0111\u1ebfn trang c\u1eadp nh\u1eadt phi\u00ean b\u1ea3n m\u1edbi kh\u00f4ng ?", new ConfirmUpdateAction(this));
    }
}
