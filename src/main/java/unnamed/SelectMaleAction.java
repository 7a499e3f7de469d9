package unnamed;

final class SelectMaleAction implements Action {
    private final GenderSelectAction avatarScreen;

    SelectMaleAction(GenderSelectAction genderSelect) {
        this.avatarScreen = genderSelect;
    }

    /**
     * Sets the fourth field of the gender choice's form to the male choice.
     */
    public final void execute() {
        FormScreen.getFields(GenderSelectAction.getOwner(this.avatarScreen))[3].setLabel("Nam");
    }
}
