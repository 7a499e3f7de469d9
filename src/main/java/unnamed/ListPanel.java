package unnamed;

/** A list shown as a screen; refresh repaints it. */
public class ListPanel extends GameScreen {
    public void refresh() {
        // Only repaints through the canvas; no list state changes.
        main.GameCanvas.refresh();
    }
}
