package unnamed;

public class AvatarScreen {
}
