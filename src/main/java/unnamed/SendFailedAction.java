/*
 * Shows the message that sending the text message failed.
 */
package unnamed;

final class  SendFailedAction implements Action
{
    SendFailedAction(FormScreen owner) {}

    public final void execute()
    {
        main.GameCanvas.showMessage("Gửi tin nhắn thất bại");
    }
}
