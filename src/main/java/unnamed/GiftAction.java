/*
 * Validates the gift form of a GiftItemScreen, where field 0 holds the receiver name and field 1
 * the quantity, then sends the gift. Each failed check shows a message, empties the quantity field
 * and returns, so nothing is sent.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class GiftAction implements Action {
    private final GiftItemScreen owner;

    GiftAction(GiftItemScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Names are compared in lower case, so sending to yourself is refused whatever the
        // capitals.
        String receiverName = GiftItemScreen.getFields(this.owner)[0].getText().toLowerCase();
        if (receiverName.compareTo(SkyGardenMidlet.m_myPlayerInfo.name.toLowerCase()) == 0) {
            GameCanvas.showMessage("B\u1ea1n kh\u00f4ng th\u1ec3 t\u1eb7ng qu\u00e0 cho ch\u00ednh m\u00ecnh");
            GiftItemScreen.getFields(this.owner)[1].setText("");
            return;
        }

        // The text is trimmed first, so a field of only spaces counts as empty.
        String quantityText = GiftItemScreen.getFields(this.owner)[1].getText().trim();
        if (quantityText.equals("")) {
            GameCanvas.showMessage("M\u1eddi b\u1ea1n nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng c\u1ea7n t\u1eb7ng");
            GiftItemScreen.getFields(this.owner)[1].setText("");
            return;
        }

        if (quantityText.compareTo("") != 0) {
            // Text such as "3a", or a number beyond int range, throws and is rejected; a valid
            // value is stored on the owner screen before the sign check.
            try {
                this.owner.quantity = Integer.parseInt(quantityText);
            } catch (Exception e) {
                GameCanvas.showMessage("S\u1ed1 l\u01b0\u1ee3ng ph\u1ea3i l\u00e0 ki\u1ec3u s\u1ed1 nguy\u00ean d\u01b0\u01a1ng");
                GiftItemScreen.getFields(this.owner)[1].setText("");
                return;
            }
        }

        // Zero and negatives such as "-5" parse fine and are refused here.
        if (this.owner.quantity <= 0) {
            GameCanvas.showMessage("S\u1ed1 l\u01b0\u1ee3ng t\u1eb7ng ph\u1ea3i l\u00e0 s\u1ed1 d\u01b0\u01a1ng");
            GiftItemScreen.getFields(this.owner)[1].setText("");
            return;
        }

        // Items of category 2 or 6 are refused.
        if (this.owner.category == 2 || this.owner.category == 6) {
            GameCanvas.showMessage("V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng th\u1ec3 t\u1eb7ng");
            GiftItemScreen.getFields(this.owner)[1].setText(""); return;
        }

        GameCanvas.showNotice("Th\u1ebf gi\u1edbi hack crack www.portal.example");
        // The receiver name is sent as typed, not lower-cased.
        PacketSender.getInstance().sendGift(
            GiftItemScreen.getFields(this.owner)[0].getText(),
            this.owner.category,
            this.owner.itemId,
            this.owner.quantity
        );
        GiftItemScreen.getFields(this.owner)[1].setText("");
        GameCanvas.refresh();
    }
}
