package unnamed;

/** A material in stock (stock type 4). */
public class MaterialInfo extends ItemSlot {
}
