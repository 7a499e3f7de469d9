package unnamed;

public class SpriteSheet {
}
