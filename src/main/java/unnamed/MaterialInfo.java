package unnamed;

public class MaterialInfo {
}
