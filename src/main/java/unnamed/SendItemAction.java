/*
 * Sends a text for an item to the packet sender: the player's name, this item id, the stored text,
 * and the text of item 0 of the owner's menu screen. It then hides that menu and shows a notice.
 */
package unnamed;

import main.SkyGardenMidlet;

import main.GameCanvas;

final class SendItemAction implements Action {
    private final int itemId;
    private final String text;
    private final TopupAction owner;

    SendItemAction(TopupAction owner, int itemId, String text) {
        this.owner = owner;
        this.itemId = itemId;
        this.text = text;
    }

    public final void execute() {
        PacketSender.getInstance().sendNameText(
                SkyGardenMidlet.m_myPlayerInfo.name,
                this.itemId,
                this.text,
                MenuScreen.getItems(
                        TopupAction.getMenu(this.owner))[0].getText());
        TopupAction.getMenu(this.owner).onHide();
        GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
    }
}
