package unnamed;

public class SlotPanels {
}
