package unnamed;

/** Base of the item slots (plots, animals, stock entries). */
public class ItemBase extends ListEntry {
}
