package unnamed;

public class AvatarItem {
}
