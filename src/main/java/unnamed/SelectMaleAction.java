package unnamed;

final class SelectMaleAction implements Action {
    private final GenderSelectAction genderSelect;

    SelectMaleAction(GenderSelectAction genderSelect) {
        this.genderSelect = genderSelect;
    }

    /**
     * Sets the fourth field of the gender choice's form to the male choice.
     */
    public final void execute() {
        FormScreen.getFields(GenderSelectAction.getOwner(this.genderSelect))[3].setLabel("Nam");
    }
}
