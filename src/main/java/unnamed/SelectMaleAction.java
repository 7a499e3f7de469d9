package unnamed;

final class SelectMaleAction implements Action {
    private final AvatarScreen avatarScreen;

    SelectMaleAction(AvatarScreen avatarScreen) {
        this.avatarScreen = avatarScreen;
    }

    /**
     * Sets the label of the fourth button of the avatar slots to the male choice.
     */
    public final void execute() {
        SlotPanels.getButtons(AvatarScreen.getSlots(this.avatarScreen))[3].setLabel("Nam");
    }
}
