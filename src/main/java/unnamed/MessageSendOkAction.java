/*
 * Action that shows a fixed message-sent notice; the login screen argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class MessageSendOkAction implements Action {
    MessageSendOkAction(LoginScreen loginScreen) {}

    public final void execute() {
        GameCanvas.showMessage("G\u1eedi tin nh\u1eafn th\u00e0nh c\u00f4ng");
    }
}
