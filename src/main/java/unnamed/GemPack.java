package unnamed;

public class GemPack {
}
