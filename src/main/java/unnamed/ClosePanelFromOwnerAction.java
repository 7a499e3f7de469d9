package unnamed;

public class ClosePanelFromOwnerAction {
}
