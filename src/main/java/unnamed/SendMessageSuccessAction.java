/*
 * Callback that shows a success alert after a message send; the sender argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class SendMessageSuccessAction implements Action {
    SendMessageSuccessAction(MessageSender sender) {
    }

    public final void execute() {
        GameCanvas.showAlert("Gửi tin nhắn thành công");
    }
}
