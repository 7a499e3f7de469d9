/*
 * Shows the message that the text message was sent successfully.
 */
package unnamed;

final class  SendSuccessAction implements Action
{
    SendSuccessAction(FormScreen owner) {}

    public final void execute()
    {
        main.GameCanvas.showMessage("Gửi tin nhắn thành công");
    }
}
