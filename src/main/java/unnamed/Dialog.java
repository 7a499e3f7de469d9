package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * Box drawn by the canvas over the current screen, which takes the keys while it is open: the
 * message (OK) and confirm (Có / Không) boxes, and the base of QuestCompleteDialog.
 */
public class Dialog {
    public MenuItem leftCommand;
    public MenuItem confirmButton;
    public MenuItem rightCommand;
    String[] lines;

    /**
     * This form leaves lines null, so paint fails unless lines is set or paint is overridden.
     */
    public Dialog() {
    }

    public Dialog(String text, MenuItem leftCommand, MenuItem confirmButton, MenuItem rightCommand) {
        // Wrapped to the dialog width less 20, leaving 10 pixels of padding on each side.
        this.lines = TextRenderer.wrap(text, GameCanvas.dialogWidth - 20);
        this.leftCommand = leftCommand;
        this.confirmButton = confirmButton;
        this.rightCommand = rightCommand;
    }

    public void paint(Graphics g) {
        int lineH = TextRenderer.font.lcdFont.getHeight() + 2;
        // Fits the lines plus 10 pixels above and below. For example, 3 lines at font height 14
        // give 3 * 16 + 20 = 68.
        int h = lines.length * lineH + 20;
        // The shift binds looser than the minus, so this halves the difference and centres the
        // box.
        int x = GameCanvas.screenWidth - GameCanvas.dialogWidth >> 1;
        int y = GameCanvas.screenHeight - h >> 1;
        TabbedFrame.drawRoundBox(g, x, y, GameCanvas.dialogWidth, h);
        for (int i = 0; i < lines.length; i++)
            TextRenderer.drawText(g, lines[i], GameCanvas.centerX, y + 10 + i * lineH, 0xAA000A, 0xFFFFFF, Graphics.HCENTER);
    }

    /** Closes the box and runs the chosen command, from the soft keys, fire or a tap on the bar. */
    public void onConfirm() {
        MenuItem command = GameCanvas.barCommand(leftCommand, confirmButton, rightCommand);
        // When no command matches the input, the box stays open.
        if (command != null) {
            // The dialog is cleared before the action runs, so an action that opens a new dialog
            // keeps it.
            if (GameCanvas.dialog == this) GameCanvas.dialog = null;
            if (command.action != null) command.action.execute();
        }
    }
}
