package unnamed;

final class SelectChatAction implements Action {
    private final ChatPanel3 owner;

    SelectChatAction(ChatPanel3 owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.sendMessage();
    }
}
