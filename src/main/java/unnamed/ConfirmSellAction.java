/*
 * Confirm action for the sell panel. Empty, non-numeric or non-positive quantity text raises an
 * alert and clears the field. Otherwise the action shows a notice, sends the sale with the panel's
 * quantity, category and item id, clears the field and hides the panel.
 */
package unnamed;

import main.GameCanvas;

final class ConfirmSellAction implements Action {
    private final SellPanel owner;

    ConfirmSellAction(SellPanel owner) {
        this.owner = owner;
    }

    public final void execute() {
        String amountText = SellPanel.getQuantityField(this.owner).getText().trim();
        if (amountText.equals("")) {
            GameCanvas.showAlert("Mời bạn nhập số lượng cần tặng");
            SellPanel.getQuantityField(this.owner).setText("");
            return;
        }
        if (amountText.compareTo("") != 0) {
            try {
                // The panel's quantity changes only when parsing succeeds; on a parse failure it
                // keeps its earlier value and the method returns.
                this.owner.quantity = Integer.parseInt(amountText);
            } catch (Exception e) {
                GameCanvas.showAlert("Số lượng phải là kiểu số");
                SellPanel.getQuantityField(this.owner).setText("");
                return;
            }
        }
        // Zero and negative numbers such as "-3" parse fine and are rejected only here.
        if (this.owner.quantity <= 0) {
            GameCanvas.showAlert("Số lượng tặng phải là số dương");
            SellPanel.getQuantityField(this.owner).setText("");
            return;
        }
        GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
        PacketSender.getInstance().sendSell(this.owner.quantity, this.owner.category, this.owner.itemId);
        SellPanel.getQuantityField(this.owner).setText("");
        this.owner.onHide();
    }
}
