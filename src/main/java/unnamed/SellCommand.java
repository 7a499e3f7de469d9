package unnamed;

final class SellCommand implements Action {

    private final ItemScreen owner;

    SellCommand(ItemScreen parent) {
        this.owner = parent;
    }

    @Override
    public final void execute() {
        // Acts only when the index points into the current tab's list; otherwise asks the user to
        // pick an item.
        if (ItemScreen.getScreen(owner).index >= 0 && ItemScreen.getScreen(owner).index < ItemScreen.getScreen(owner).itemLists[ItemScreen.getScreen(owner).tab].size()) {
            // Leaves the item view before the sale request is prepared.
            ItemScreen.getScreen(owner).goBack();
            ItemSlot itemslot = (ItemSlot) ItemScreen.getScreen(owner).itemLists[ItemScreen.getScreen(owner).tab].elementAt(ItemScreen.getScreen(owner).index);
            // Tab indexes map to sell types by swapping each pair (0↔1, 2↔3, 4↔5); tab 6 maps to
            // 7. Other tabs leave the previous sellType in place.
            switch (ItemScreen.getScreen(owner).tab) {
                case 0:
                    GameData.getInstance().sellType = 1;
                    break;

                case 1:
                    GameData.getInstance().sellType = 0;
                    break;

                case 2:
                    GameData.getInstance().sellType = 3;
                    break;

                case 3:
                    GameData.getInstance().sellType = 2;
                    break;

                case 4:
                    GameData.getInstance().sellType = 5;
                    break;

                case 5:
                    GameData.getInstance().sellType = 4;
                    break;

                case 6:
                    GameData.getInstance().sellType = 7;
                    break;

                default:
                    break;
            }
            // Sell types 1, 2, 4 and 5, from tabs 0, 3, 5 and 4, are refused with a "cannot be
            // sold" message.
            if (GameData.getInstance().sellType != 2 && GameData.getInstance().sellType != 5 && GameData.getInstance().sellType != 4 && GameData.getInstance().sellType != 1) {
                GameData.getInstance().sellId = itemslot.itemId;
                GameData.getInstance().sellAmount = itemslot.amount;
                GameData.getInstance().open();
            } else {
                main.GameCanvas.showMessage("V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng th\u1ec3 b\u00e1n");
            }
        } else {
            main.GameCanvas.showMessage("Vui l\u00f2ng ch\u1ecdn v\u1eadt ph\u1ea9m");
        }
    }
}
