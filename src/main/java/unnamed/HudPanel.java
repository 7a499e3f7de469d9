package unnamed;

public class HudPanel {
}
