package unnamed;

public class Stamp {
}
