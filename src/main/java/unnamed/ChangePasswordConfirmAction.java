package unnamed;

public class ChangePasswordConfirmAction {
}
