/*
 * Action that shows a fixed message-send failure notice; the login screen argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class MessageSendFailAction implements Action {
    MessageSendFailAction(LoginScreen loginScreen) {}

    public final void execute() {
        GameCanvas.showMessage("G\u1eedi tin nh\u1eafn th\u1ea5t b\u1ea1i");
    }
}
