package unnamed;

/** A gem of the shop; id -99 is bought through a confirm to open a cloud layer. */
public class GemPack extends ShopEntry {
}
