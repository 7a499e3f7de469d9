/*
 * Action that opens the sell panel for the item under the cursor in the owner's current tab list.
 * It first checks that the cursor is inside that list, then calls goBack on the owner and maps the
 * tab to a sell category. When that category may be sold, it copies the slot's id, count and name
 * into the sell panel and shows it; otherwise a message is shown.
 */
package unnamed;

final class SellCommand implements Action {

    private final ItemScreen owner;

    SellCommand(ItemScreen parent) {
        this.owner = parent;
    }

    @Override
    public final void execute() {
        if (owner.cursor >= 0 && owner.cursor < owner.lists[owner.selectedIndex].size()) {
            owner.goBack();
            ItemSlot slot = (ItemSlot) owner.lists[owner.selectedIndex].elementAt(owner.cursor);
            // Tab indexes map to sell types by swapping each pair (0↔1, 2↔3, 4↔5); tab 6 maps to
            // 7. Other tabs leave the previous category in place.
            switch (owner.selectedIndex) {
                case 0:
                    SellPanel.getInstance().category = 1;
                    break;

                case 1:
                    SellPanel.getInstance().category = 0;
                    break;

                case 2:
                    SellPanel.getInstance().category = 3;
                    break;

                case 3:
                    SellPanel.getInstance().category = 2;
                    break;

                case 4:
                    SellPanel.getInstance().category = 5;
                    break;

                case 5:
                    SellPanel.getInstance().category = 4;
                    break;

                case 6:
                    SellPanel.getInstance().category = 7;
                    break;

                default:
                    break;
            }
            // Categories 1, 2, 4 and 5 are refused. For example, tab 1 maps to 0 and opens the
            // panel, while tab 0 maps to 1 and only shows a message.
            if (SellPanel.getInstance().category != 2 && SellPanel.getInstance().category != 5 && SellPanel.getInstance().category != 4 && SellPanel.getInstance().category != 1) {
                SellPanel.getInstance().itemId = slot.id;
                SellPanel.getInstance().quantity = slot.count;
                SellPanel.getInstance().itemName = slot.name;
                SellPanel.getInstance().onShow();
            } else {
                main.GameCanvas.showMessage("V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng th\u1ec3 b\u00e1n");
            }
        } else {
            main.GameCanvas.showMessage("Vui l\u00f2ng ch\u1ecdn v\u1eadt ph\u1ea9m");
        }
    }
}
