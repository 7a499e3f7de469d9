/*
 * Gift action for the item screen. It refuses tab 3 and an out-of-range cursor with alerts.
 * Otherwise it leaves the list, reads the selected slot, and fills the shared gift screen with a
 * category and the slot's name and id before showing it.
 */
package unnamed;

import main.GameCanvas;

final class GiftItemAction implements Action {
    private final ItemScreen owner;

    GiftItemAction(ItemScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (this.owner.selectedIndex == 3) {
            GameCanvas.showAlert("Động vật không thể gửi tặng");
            return;
        }
        if (this.owner.cursor < 0
                || this.owner.cursor >= this.owner.lists[this.owner.selectedIndex].size()) {
            GameCanvas.showAlert("Vui lòng chọn vật phẩm");
            return;
        }
        // The list is left before the slot is read.
        this.owner.goBack();
        ItemSlot slot = (ItemSlot) this.owner.lists[this.owner.selectedIndex]
                .elementAt(this.owner.cursor);
        // Tab index maps to a gift category by swapping each pair (0↔1, 2↔3, 4↔5) and sending 6 to
        // 7; for example, tab 2 gives category 3. Any other tab leaves the gift screen's earlier
        // category in place.
        switch (this.owner.selectedIndex) {
            case 0:
                GiftItemScreen.getInstance().category = 1;
                break;
            case 1:
                GiftItemScreen.getInstance().category = 0;
                break;
            case 2:
                GiftItemScreen.getInstance().category = 3;
                break;
            case 3:
                GiftItemScreen.getInstance().category = 2;
                break;
            case 4:
                GiftItemScreen.getInstance().category = 5;
                break;
            case 5:
                GiftItemScreen.getInstance().category = 4;
                break;
            case 6:
                GiftItemScreen.getInstance().category = 7;
        }
        GiftItemScreen.getInstance().itemName = slot.name;
        GiftItemScreen.getInstance().itemId = slot.id;
        GiftItemScreen.getInstance().onShow();
    }
}
