package unnamed;

public class PotInfo {
}
