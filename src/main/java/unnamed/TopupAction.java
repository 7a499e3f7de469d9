package unnamed;

import main.GameCanvas;

/**
 * "Nạp tiền thẻ cào" on the card form: checks the card code and, where the card type shows it, the
 * serial, then asks before SendItemAction sends the card type's index, the serial and the code.
 */
final class TopupAction implements Action {
    private final MenuScreen menu;

    TopupAction(MenuScreen menu) {
        this.menu = menu;
    }

    public final void execute() {
        MenuItem2[] items = MenuScreen.getItems(menu);
        // items[0] is the code and items[1] the serial; mode 1 skips the serial check.
        if (items[0].getText().length() == 0 || (menu.mode != 1 && items[1].getText().length() == 0)) {
            GameCanvas.showMessage("Vui lòng nhập đầy đủ thông tin");
            return;
        }
        String[] carriers = MenuScreen.getCarrierNames(menu);
        // Scans from the last carrier down; a name that matches none stops at index 0, so the
        // first carrier is the fallback.
        int type = carriers.length - 1;
        while (type > 0 && !carriers[type].equals(items[2].getText())) {
            type--;
        }
        GameCanvas.showConfirm("Bạn có muốn nạp thẻ " + carriers[type] + " không?",
                new SendItemAction(this, type, items[1].getText()));
    }

    static MenuScreen getMenu(TopupAction action) {
        return action.menu;
    }
}
