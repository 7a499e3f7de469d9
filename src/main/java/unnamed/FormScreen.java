package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The change-password form (main menu "Đổi mật khẩu", which runs it as an action): old, new and
 * repeated password drawn over the screen it was opened from; "Đổi" runs ChangePasswordAction and
 * "Đóng" (GarbageCollectAction) empties and closes it.
 */
public final class FormScreen extends GameScreen implements Action {
    private final String[] labels = {"Mật khẩu cũ", "Mật khẩu mới", "Nhập lại"};
    private final MenuItem2[] fields = new MenuItem2[3];
    private int selected;
    private GameScreen backdrop;

    FormScreen() {
        panelWidth = GameCanvas.screenWidth > 200 ? 200 : GameCanvas.screenWidth;
        panelHeight = (rowHeight + 4) * 3 + 40;
        panelX = (GameCanvas.screenWidth - panelWidth) / 2;
        panelY = (GameCanvas.screenHeight - panelHeight) / 2;
        for (int i = 0; i < 3; i++) {
            fields[i] = new MenuItem2();
            fields[i].setInputMode(2);
            fields[i].x = panelX + panelWidth / 2 - 5;
            fields[i].y = panelY + 25 + i * (rowHeight + 4);
            fields[i].width = panelWidth / 2;
            fields[i].height = rowHeight + 2;
        }
        leftCommand = new MenuItem("Đóng", new GarbageCollectAction(this));
        rightCommand = new MenuItem("Đổi", new ChangePasswordAction(this));
    }

    public final void execute() {
        backdrop = GameCanvas.currentScreen;
        select(0);
        onShow();
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < 3; i++) {
            fields[i].focused = i == index;
        }
        centerCommand = fields[index].command;
    }

    /** Empties the fields and goes back to the screen underneath. */
    final void clearFields() {
        for (int i = 0; i < 3; i++) {
            fields[i].setText("");
        }
        backdrop.onShow();
    }

    public final void update() {
        backdrop.update();
        for (int i = 0; i < 3; i++) {
            fields[i].update();
        }
    }

    public final void handleKeys() {
        if (GameCanvas.keys[2] || GameCanvas.keys[8]) {
            select((selected + (GameCanvas.keys[2] ? 2 : 1)) % 3);
            GameCanvas.clearKeys();
        }
        super.handleKeys();
    }

    public final void handleKey(int keyCode) {
        fields[selected].handleKey(keyCode);
        super.handleKey(keyCode);
    }

    public final void paint(Graphics g) {
        backdrop.draw(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        ChatPanel.drawRoundBox(g, panelX, panelY, panelWidth - 1, panelHeight - 1);
        TextRenderer.drawText(g, "Đổi mật khẩu", panelX + panelWidth / 2, panelY + 5, 0xff0000, 0, 1);
        for (int i = 0; i < 3; i++) {
            TextRenderer.drawText(g, labels[i], panelX + 8, fields[i].y + 1, 1660267, 0);
            fields[i].draw(g);
        }
    }

    static MenuItem2[] getFields(FormScreen form) {
        return form.fields;
    }
}
