package unnamed;

final class SelectFemaleAction implements Action {
    private final GenderSelectAction avatarScreen;

    SelectFemaleAction(GenderSelectAction genderSelect) {
        this.avatarScreen = genderSelect;
    }

    /**
     * Sets the fourth field of the gender choice's form to the female choice.
     */
    public final void execute() {
        FormScreen.getFields(GenderSelectAction.getOwner(this.avatarScreen))[3].setLabel("Nữ");
    }
}
