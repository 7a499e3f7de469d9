package unnamed;

final class SelectFemaleAction implements Action {
    private final AvatarScreen avatarScreen;

    SelectFemaleAction(AvatarScreen avatarScreen) {
        this.avatarScreen = avatarScreen;
    }

    /**
     * Sets the label of the fourth button of the avatar slots to the female choice.
     */
    public final void execute() {
        SlotPanels.getButtons(AvatarScreen.getSlots(this.avatarScreen))[3].setLabel("Nữ");
    }
}
