package unnamed;

public class TabScreen {
}
