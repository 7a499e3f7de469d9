package unnamed;

/** "Có" on the avatar change: sends the chosen avatar; the reply puts it on the player's card. */
final class ConfirmAvatarAction implements Action {
    private final ListEntry avatar;

    /**
     * The owner screen is ignored; only the chosen entry is kept.
     */
    ConfirmAvatarAction(GardenScreen owner, ListEntry avatar) {
        this.avatar = avatar;
    }

    public final void execute() {
        PacketSender.getInstance().sendChangeAvatar(this.avatar.id);
    }
}
