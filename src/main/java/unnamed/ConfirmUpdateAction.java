package unnamed;

public class ConfirmUpdateAction {
}
