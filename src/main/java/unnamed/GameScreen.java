package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * Base of every screen. The canvas calls update, handleKeys, handleKey and draw; each of
 * these passes on to the other names the screens override (draw -> render -> paint, handleKeys ->
 * handleInput -> updateSelection, handleKey -> keyPressed -> onKey, update -> animate), so every
 * override is reached once.
 */
public class GameScreen {
    public MenuItem leftCommand;
    public MenuItem centerCommand;
    public MenuItem rightCommand;
    public int x, y, width, height;
    public int panelX, panelY, panelWidth, panelHeight;
    /**
     * The row height is the font height plus 4. The other heights start equal to it, and
     * subclasses may change them.
     */
    public int itemHeight = TextRenderer.font.lcdFont.getHeight() + 4;
    public int rowHeight = itemHeight, lineHeight = itemHeight, fieldHeight = itemHeight, barHeight = itemHeight;

    /** Makes this the current screen. */
    public void onShow() {
        GameCanvas.currentScreen = this;
        // gardenScreen keeps the last garden screen shown, so it stays set while another screen
        // covers it.
        if (this instanceof GardenScreen) GameCanvas.gardenScreen = (GardenScreen) this;
    }

    /**
     * show and layout both end in onShow, so an override of onShow runs on every way in.
     */
    public void show() { onShow(); }
    public void layout() { onShow(); }

    public void onHide() {
    }

    public void close() { onHide(); }

    public void update() { animate(); }

    public void animate() {
    }

    public void draw(Graphics g) { render(g); }
    public void render(Graphics g) { paint(g); }

    /** The soft-key bar is drawn by the canvas after the screen. */
    public void paint(Graphics g) {
    }

    public void handleKeys() { handleInput(); }
    public void handleInput() { updateSelection(); }

    /** Runs the soft-key commands: left soft key, fire and right soft key, or a tap on the bar. */
    public void updateSelection() {
        MenuItem command = GameCanvas.barCommand(leftCommand, centerCommand, rightCommand);
        // A command with no action is ignored.
        if (command != null && command.action != null) command.action.execute();
    }

    public void handleKey(int keyCode) { keyPressed(keyCode); }
    public void keyPressed(int keyCode) { onKey(keyCode); }

    public void onKey(int keyCode) {
    }
}
