package unnamed;

import java.util.Vector;

/**
 * The logged-in player's lists. Stock is kept per stock type (0 seeds, 1 pots, 2 birds' items,
 * 3 animals and decorations of the animal row, 4 materials and bird food, 5 fertilizers, 7
 * avatars), one entry per item with its count; the shop's catalogue is kept per shop tab.
 * takeFromStock takes items out of stock (planting, selling, using) and putInStock puts them in
 * (buying, harvesting, gifts), as GardenScreen calls them.
 */
public final class PlayerData {
    static PlayerData instance;
    public Vector seeds = new Vector();
    public Vector pots = new Vector();
    public Vector decorations = new Vector();
    public Vector materials = new Vector();
    public Vector fertilizers = new Vector();
    public Vector avatars = new Vector();
    /**
     * The index is the stock type, 0-7; types 2 and 6 get unnamed lists. A type above 7 throws.
     */
    private Vector[] stock = { seeds, pots, new Vector(), decorations, materials, fertilizers, new Vector(), avatars };
    /** The shop's tabs: seeds, crops, fertilizers, tools, decorations, furniture, avatars. */
    public Vector[] shop = { new Vector(), new Vector(), new Vector(), new Vector(), new Vector(), new Vector(), new Vector() };
    public Vector visitors = new Vector();
    public Vector friends;
    public Vector searchResults;
    public Vector diary;
    public Vector rechargeOptions;

    public static PlayerData getInstance() {
        if (instance == null) {
            instance = new PlayerData();
            // Session's shopItems is the same Vector as seeds, so it sees every type 0 stock
            // change.
            Session.getInstance().shopItems = instance.seeds;
        }
        return instance;
    }

    /** The stock entry of an item; one with its catalogue name and a count of 0 if none is held. */
    public final ItemSlot getStock(int type, int id) {
        Vector list = this.stock[type];
        for (int i = 0; i < list.size(); i++) {
            if (((ItemSlot) list.elementAt(i)).id == id) {
                return (ItemSlot) list.elementAt(i);
            }
        }
        // The new entry is not added to a list here; putInStock adds it once its count is above 0.
        // getPot and getMaterial rely on the subclass made for their type.
        ItemSlot item = type == 0 ? new CropState() : type == 1 ? new PotInfo() : type == 3 ? new AnimalItem() : type == 4 ? new MaterialInfo() : type == 7 ? new AvatarItem() : new ItemSlot();
        item.id = id;
        item.kind = (byte) type;
        ListEntry entry = findCatalog(type, id);
        // An item missing from the catalogue gets an empty name.
        item.name = entry == null ? "" : entry.name;
        return item;
    }

    private ShopEntry findCatalog(int type, int id) {
        // The first match across all tabs wins.
        for (int t = 0; t < this.shop.length; t++) {
            for (int i = 0; i < this.shop[t].size(); i++) {
                ShopEntry entry = (ShopEntry) this.shop[t].elementAt(i);
                if (entry.itemType == type && entry.id == id) {
                    return entry;
                }
            }
        }
        return null;
    }

    public final void takeFromStock(int type, int id, int count) {
        // Taking is a negative put. For example, holding 3 and taking 5 gives -2, and the entry is
        // removed rather than kept negative.
        putInStock(type, id, -count);
    }

    public final void putInStock(int type, int id, int count) {
        ItemSlot item = getStock(type, id);
        item.count += count;
        if (item.count <= 0) {
            this.stock[type].removeElement(item);
        } else if (!this.stock[type].contains(item)) {
            this.stock[type].addElement(item);
        }
        // Any fertilizer change rebuilds GameSession's products, with the held count carried in
        // price.
        if (type == 5) {
            Vector products = new Vector();
            for (int i = 0; i < this.fertilizers.size(); i++) {
                ItemSlot held = (ItemSlot) this.fertilizers.elementAt(i);
                if (held.count > 0) {
                    ShopProduct product = new ShopProduct();
                    product.id = held.id;
                    product.name = held.name;
                    product.price = held.count;
                    products.addElement(product);
                }
            }
            GameSession.getInstance().products = products;
        }
    }

    public final PlantInfo getSeed(int id) {
        // Seeds come from the catalogue, not the stock. An unknown id gives null, and a catalogue
        // entry that is not a PlantInfo throws on the cast.
        return (PlantInfo) findCatalog(0, id);
    }

    public final PotInfo getPot(int id) {
        // getStock makes a PotInfo for type 1, so the cast holds even for a pot not held.
        return (PotInfo) getStock(1, id);
    }

    public final ListEntry getBirdItem(int id) {
        return getStock(2, id);
    }

    public final ListEntry getDecoration(int id) {
        return getStock(3, id);
    }

    public final MaterialInfo getMaterial(int id) {
        return (MaterialInfo) getStock(4, id);
    }

    public final ListEntry getFertilizerItem(int id) {
        return getStock(5, id);
    }

    public final ListEntry getAvatar(int id) {
        return getStock(7, id);
    }

    public final Vector getSeeds() {
        // These getters read the shop catalogue by tab, not the stock.
        return this.shop[0];
    }

    public final Vector getCrops() {
        return this.shop[1];
    }

    public final Vector getFertilizers() {
        return this.shop[2];
    }

    public final Vector getTools() {
        return this.shop[3];
    }

    public final Vector getDecorations() {
        return this.shop[4];
    }

    public final Vector getFurniture() {
        return this.shop[5];
    }

    public final Vector getAvatars() {
        return this.shop[6];
    }
}
