/*
 * Loads the resource image "/<id>.png", giving null if it cannot be created.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class ImageLoader {
    public static Image loadImage(int imageId) {
        try {
            return Image.createImage("/" + imageId + ".png");
        } catch (Exception e) {
            return null;
        }
    }
}
