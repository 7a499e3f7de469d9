package unnamed;

public class InfoPanel {
}
