package unnamed;

final class SendChatAction implements Action {
    private final ChatPanel3 owner;

    SendChatAction(ChatPanel3 owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.sendMessage();
    }
}
