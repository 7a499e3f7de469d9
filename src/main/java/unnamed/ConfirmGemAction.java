package unnamed;

public class ConfirmGemAction {
}
