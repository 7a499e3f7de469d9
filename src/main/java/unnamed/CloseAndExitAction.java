package unnamed;

import main.GameCanvas;

/**
 * Closes the menu, plays sound 2, then exits the game.
 */
final class CloseAndExitAction implements Action {
    private final TargetMenu menu;

    CloseAndExitAction(TargetMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        TargetMenu.getMenu(this.menu).close();
        Sound.getInstance().play(2);
        GameCanvas.exit();
    }
}
