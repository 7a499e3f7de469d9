package unnamed;

/**
 * "Nạp tiền thẻ cào": opens the card form.
 */
final class CardTopUpAction implements Action {
    CardTopUpAction(MainMenuAction owner) {
    }

    /**
     * The owner is not kept. The form is shown through its shared instance.
     */
    public final void execute() {
        MenuScreen.getInstance().onShow();
    }
}
