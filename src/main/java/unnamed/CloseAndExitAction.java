package unnamed;

import main.GameCanvas;

/**
 * Closes the menu, plays sound 2, then exits the game.
 */
final class CloseAndExitAction implements Action {
    private final DecorationMenuAction menu;

    CloseAndExitAction(DecorationMenuAction menu) {
        this.menu = menu;
    }

    public final void execute() {
        DecorationMenuAction.getMenu(this.menu).close();
        Sound.getInstance().play(2);
        GameCanvas.exit();
    }
}
