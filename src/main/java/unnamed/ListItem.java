package unnamed;

/** Base of the text rows of a list. */
public class ListItem extends ListEntry {
}
