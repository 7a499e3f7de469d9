package unnamed;

public class UpgradeConfirmAction {
}
