package unnamed;

public class ViewInfoAction {
}
