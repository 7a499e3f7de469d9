package unnamed;

import javax.microedition.lcdui.Image;

/** Shared UI state flags, and the smiley sheet the chat draws (18 x 18 frames stacked). */
public final class SpriteSheet {
    public static boolean paused, dialogOpen, inputLocked, loaded;
    /**
     * Blank mutable image with room for 30 frames of 18 x 18, stacked vertically.
     */
    public static Image image = Image.createImage(18, 18 * 30);

    public static void resume() {
        paused = false;
    }
}
