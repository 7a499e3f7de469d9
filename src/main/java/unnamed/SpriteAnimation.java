/*
 * Draws frames from a vertical strip image, where frame i starts at y = i * frameHeight and spans
 * the full frameWidth. Callers can draw a chosen frame or step a looping internal counter.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteAnimation {

    private Image image;
    public int frameWidth;
    public int frameHeight;
    private int frameCount;
    private int currentFrame;
    private int imageHeight;

    public SpriteAnimation() {
        currentFrame = 0;
    }

    public SpriteAnimation(Image image, int frameWidth, int frameHeight) {
        currentFrame = 0;
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        imageHeight = image.getHeight();
        // Integer division drops a partial frame: a 100-pixel-tall image with 32-pixel frames
        // holds 3.
        frameCount = imageHeight / frameHeight;
        currentFrame = 0;
    }

    public final void drawFrame(int frameIndex, int x, int y, int transform, Graphics g) {
        if (frameIndex >= 0 && frameIndex < frameCount) {
            // Anchor 20 is TOP | LEFT, so x and y give the frame's top-left corner.
            g.drawRegion(image, 0, frameIndex * frameHeight, frameWidth, frameHeight, transform, x, y, 20);
        }
    }

    public final void drawNextFrame(int x, int y, int transform, Graphics g) {
        // The counter advances before drawing, so the first call shows frame 1, and it wraps to 0
        // after the last frame.
        currentFrame++;
        if (currentFrame >= frameCount) {
            currentFrame = 0;
        }
        g.drawRegion(image, 0, currentFrame * frameHeight, frameWidth, frameHeight, transform, x, y, 20);
    }
}
