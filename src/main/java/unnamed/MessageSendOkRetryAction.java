/*
 * Action that shows the same fixed message-sent notice; its login screen argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class MessageSendOkRetryAction implements Action {
    MessageSendOkRetryAction(LoginScreen loginScreen) {}

    public final void execute() {
        GameCanvas.showMessage("G\u1eedi tin nh\u1eafn th\u00e0nh c\u00f4ng");
    }
}
