package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Menu" of the chat: send the typed line ("Chọn") or close the chat ("Đóng").
 */
final class ShowMenuAction implements Action {
    private final ChatPanel3 owner;

    ShowMenuAction(ChatPanel3 owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items = new Vector();
        items.addElement(ChatPanel3.getChatButton(this.owner));
        items.addElement(ChatPanel3.getCloseButton(this.owner));
        GameCanvas.menu.show(items, 0);
    }
}
