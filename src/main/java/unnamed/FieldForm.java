/*
 * Shows a titled box of labelled one-line fields over a backdrop screen, which keeps updating and
 * is drawn first. Subclasses pass the title and labels, set backdrop and call select before
 * showing the form. Up and down move the focus with wraparound, typed keys go to the focused
 * field, and the soft keys go through GameScreen's handling.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * A form of labelled text fields in a box over the screen it was opened from (the change-password
 * and gift forms); up and down move between the fields, typed keys go to the selected one.
 */
public abstract class FieldForm extends GameScreen {
    private final String title;
    private final String[] labels;
    final MenuItem2[] fields;
    private int selected;
    GameScreen backdrop;

    FieldForm(String title, String[] labels) {
        this.title = title;
        this.labels = labels;
        fields = new MenuItem2[labels.length];
        // The box is at most 200 px wide, centred on screen.
        panelWidth = GameCanvas.screenWidth > 200 ? 200 : GameCanvas.screenWidth;
        // The height is fixed for three rows whatever the label count: with rowHeight 18, (18 + 4)
        // * 3 + 40 = 106.
        panelHeight = (rowHeight + 4) * 3 + 40;
        panelX = (GameCanvas.screenWidth - panelWidth) / 2;
        panelY = (GameCanvas.screenHeight - panelHeight) / 2;
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new MenuItem2();
            // Fields fill the right half of the box; the labels are drawn at the left.
            fields[i].x = panelX + panelWidth / 2 - 5;
            fields[i].y = panelY + 25 + i * (rowHeight + 4);
            fields[i].width = panelWidth / 2;
            fields[i].height = rowHeight + 2;
        }
    }

    /**
     * The index must be within the fields; fire then runs the focused field's "Xóa" command.
     */
    final void select(int index) {
        selected = index;
        for (int i = 0; i < fields.length; i++) {
            fields[i].focused = i == index;
        }
        centerCommand = fields[index].command;
    }

    public final void update() {
        // backdrop must be set before the form runs, since update and paint use it.
        backdrop.update();
        fields[selected].update();
    }

    public final void handleKeys() {
        if (GameCanvas.keys[2] || GameCanvas.keys[8]) {
            // Up adds length - 1 to wrap backwards: with 2 fields and field 0 selected, up gives
            // (0 + 1) % 2 = 1.
            select((selected + (GameCanvas.keys[2] ? fields.length - 1 : 1)) % fields.length);
            GameCanvas.clearKeys();
        }
        super.handleKeys();
    }

    public final void handleKey(int keyCode) {
        // The field takes the key first, then the base key chain sees it.
        fields[selected].handleKey(keyCode);
        super.handleKey(keyCode);
    }

    public void paint(Graphics g) {
        backdrop.draw(g);
        // Translation and clip are reset after the backdrop so the box is drawn in screen
        // coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        TabbedFrame.drawRoundBox(g, panelX, panelY, panelWidth - 1, panelHeight - 1);
        TextRenderer.drawText(g, title, panelX + panelWidth / 2, panelY + 5, 0xff0000, 0, Graphics.HCENTER);
        for (int i = 0; i < fields.length; i++) {
            TextRenderer.drawText(g, labels[i], panelX + 8, fields[i].y + 1, 1660267, 0);
            fields[i].draw(g);
        }
    }
}
