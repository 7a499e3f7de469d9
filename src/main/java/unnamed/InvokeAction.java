/*
 * Menu action whose only effect is calling onHide on the menu screen it was built with.
 */
package unnamed;

final class InvokeAction implements Action {
    private final MenuScreen menuScreen;

    InvokeAction(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public final void execute() {
        this.menuScreen.onHide();
    }
}
