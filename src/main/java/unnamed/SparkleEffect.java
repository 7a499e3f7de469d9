package unnamed;

public class SparkleEffect {
}
