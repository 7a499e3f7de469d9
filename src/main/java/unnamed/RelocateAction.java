package unnamed;

public class RelocateAction {
}
