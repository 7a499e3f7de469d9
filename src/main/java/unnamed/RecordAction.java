package unnamed;

public class RecordAction {
}
