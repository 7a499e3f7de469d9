package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * "Menu" of the chat: send the typed line ("Chọn") or close the chat ("Đóng").
 */
final class ShowMenuAction implements Action {
    private final ChatScreen owner;

    ShowMenuAction(ChatScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items = new Vector();
        // The chat screen's own buttons are reused, so their actions stay bound to it.
        items.addElement(ChatScreen.getChatButton(this.owner));
        items.addElement(ChatScreen.getCloseButton(this.owner));
        GameCanvas.menu.show(items, 0);
    }
}
