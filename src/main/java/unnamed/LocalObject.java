package unnamed;

public class LocalObject {
}
