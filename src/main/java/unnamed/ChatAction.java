package unnamed;

/**
 * "Chat" of the ranking list: leaves the ranking view and chats with the selected player.
 */
final class ChatAction implements Action {
    private final GardenScreen owner;

    ChatAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // List rows are drawn as rankings only while viewMode is 0 to 2.
        this.owner.viewMode = -1;
        // Chats with the row selected in the same owner screen.
        new ChatWithPlayerAction(this.owner).execute();
    }
}
