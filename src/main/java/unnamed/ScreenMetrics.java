package unnamed;

public class ScreenMetrics {
}
