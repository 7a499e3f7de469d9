package unnamed;

import main.GameCanvas;

/**
 * "Đóng" of the decoration menu: closes it and plays sound 2 (GameCanvas.exit closes the open menu).
 */
final class CloseDecorationMenuAction implements Action {
    private final DecorationMenuAction menu;

    CloseDecorationMenuAction(DecorationMenuAction menu) {
        this.menu = menu;
    }

    public final void execute() {
        // getMenu returns the owning garden screen. It is closed before the sound plays and the
        // menu exits.
        DecorationMenuAction.getMenu(this.menu).close();
        Sound.getInstance().play(2);
        GameCanvas.exit();
    }
}
