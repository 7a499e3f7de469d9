package unnamed;

public class AvatarShopScreen {
}
