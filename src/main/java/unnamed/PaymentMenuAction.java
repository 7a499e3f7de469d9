/*
 * Builds the coin top-up menu by appending SMS, card and close entries to the owner's item list
 * and showing that list as a menu. getOwner lets the entry actions reach the owner.
 */
package unnamed;

import main.GameCanvas;

final class PaymentMenuAction implements Action {
    private final BuyCoinAction2 owner;

    PaymentMenuAction(BuyCoinAction2 owner) {
        this.owner = owner;
    }

    public final void execute() {
        MenuItem smsItem = new MenuItem("Nạp SMS", new ContinueGameAction(this));
        // Entries are added to whatever the owner's list already holds.
        BuyCoinAction2.getItems(this.owner).addElement(smsItem);

        MenuItem cardItem = new MenuItem("Nạp thẻ cào", new ReturnToMenuAction2(this));
        BuyCoinAction2.getItems(this.owner).addElement(cardItem);

        MenuItem closeItem = new MenuItem("Đóng", new ReturnToGameAction(this));
        BuyCoinAction2.getItems(this.owner).addElement(closeItem);

        GameCanvas.showMenu("Nạp Xu", BuyCoinAction2.getItems(this.owner));
    }

    static BuyCoinAction2 getOwner(PaymentMenuAction action) {
        return action.owner;
    }
}
