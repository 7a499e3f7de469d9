package unnamed;

final class SelectFemaleAction implements Action {
    private final GenderSelectAction genderSelect;

    SelectFemaleAction(GenderSelectAction genderSelect) {
        this.genderSelect = genderSelect;
    }

    /**
     * Sets the fourth field of the gender choice's form to the female choice.
     */
    public final void execute() {
        FormScreen.getFields(GenderSelectAction.getOwner(this.genderSelect))[3].setLabel("Nữ");
    }
}
