package unnamed;

/** A seed of the shop: the level needed to buy it, and the growth data a plot applies. */
public class PlantInfo extends AnimalData {
    /**
     * Filled at login from the catalogue entry's level field.
     */
    public int requiredLevel;
}
