package unnamed;

public class ConfirmAvatarAction {
}
