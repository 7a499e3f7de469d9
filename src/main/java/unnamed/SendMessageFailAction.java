/*
 * Callback that shows a failure alert after a message send; the sender is not kept.
 */
package unnamed;

import main.GameCanvas;

final class SendMessageFailAction implements Action {
    SendMessageFailAction(MessageSender sender) {
    }

    public final void execute() {
        GameCanvas.showAlert("Gửi tin nhắn thất bại");
    }
}
