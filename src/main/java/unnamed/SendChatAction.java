/*
 * Chat action that hands execution straight to the owning screen's sendMessage.
 */
package unnamed;

final class SendChatAction implements Action {
    private final ChatScreen owner;

    SendChatAction(ChatScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.sendMessage();
    }
}
