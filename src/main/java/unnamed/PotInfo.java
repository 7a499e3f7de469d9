package unnamed;

/** A pot in stock (stock type 1). */
public class PotInfo extends ItemSlot {
}
