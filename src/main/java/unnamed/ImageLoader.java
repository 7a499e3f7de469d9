package unnamed;

import javax.microedition.lcdui.Image;

public class ImageLoader {
    public static Image loadImage(int n) {
        try {
            return Image.createImage("/" + n + ".png");
        } catch (Exception e) {
            return null;
        }
    }
}
