package unnamed;

public class PlantInfo {
}
