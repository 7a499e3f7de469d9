/*
 * Action that shows the same fixed message-send failure notice; its login screen argument is not
 * kept.
 */
package unnamed;

import main.GameCanvas;

final class MessageSendFailRetryAction implements Action {
    MessageSendFailRetryAction(LoginScreen loginScreen) {}

    public final void execute() {
        GameCanvas.showMessage("G\u1eedi tin nh\u1eafn th\u1ea5t b\u1ea1i");
    }
}
