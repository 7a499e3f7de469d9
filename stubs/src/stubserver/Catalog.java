package stubserver;

import java.util.Arrays;
import java.util.List;

/**
 * The stand-in server's catalogue of items (data, not the game's real one): the shop tab, the
 * client class, the stock type and id (pictures are numbered id - 1), name, prices in Gold and
 * Xu, level needed, and for seeds the seconds to ripen, coins and exp of a harvest.
 * Stock types: 0 seeds, 1 pots, 2 birds' items, 3 animals/decorations, 4 materials and bird food,
 * 5 fertilizers, 7 avatars. Client classes: 0 ShopEntry, 1 PlantInfo, 2 GemPack, 3 ItemBundle,
 * 4 ExpBundle.
 */
public final class Catalog {
    public static final class Item {
        public final int tab, cls, type, id, gold, xu, level, growTime, coins, exp;
        public final String name;

        Item(int tab, int cls, int type, int id, String name, int gold, int xu, int level, int growTime, int coins, int exp) {
            this.tab = tab; this.cls = cls; this.type = type; this.id = id; this.name = name; this.gold = gold;
            this.xu = xu; this.level = level; this.growTime = growTime; this.coins = coins; this.exp = exp;
        }
    }

    public static final List<Item> ITEMS = Arrays.asList(
            new Item(0, 1, 0, 1, "Hoa hồng", 20, 0, 1, 60, 40, 10),
            new Item(0, 1, 0, 2, "Hoa cúc", 30, 1, 1, 120, 70, 15),
            new Item(0, 1, 0, 3, "Hoa lan", 80, 2, 3, 300, 200, 40),
            new Item(1, 0, 3, 1, "Thỏ", 200, 5, 1, 0, 0, 0),
            new Item(1, 0, 3, 2, "Cối xay gió", 300, 8, 2, 0, 0, 0),
            new Item(2, 0, 5, 1, "Phân bón", 15, 1, 1, 30, 0, 0),
            new Item(2, 3, 5, 2, "Túi phân bón", 60, 2, 1, 30, 0, 0),
            new Item(3, 0, 1, 1, "Chậu đất", 50, 0, 1, 0, 0, 0),
            new Item(3, 0, 1, 2, "Chậu sứ", 150, 3, 2, 0, 0, 0),
            new Item(4, 0, 4, 1, "Thức ăn chim", 10, 0, 1, 0, 0, 0),
            new Item(4, 0, 4, 2, "Gạch", 25, 0, 1, 0, 0, 0),
            new Item(5, 2, 2, -99, "Viên ngọc", 500, 0, 1, 0, 0, 0),
            new Item(6, 0, 7, 1, "Avatar 1", 0, 10, 1, 0, 0, 0),
            new Item(6, 0, 7, 2, "Avatar 2", 0, 20, 1, 0, 0, 0));

    public static Item find(int type, int id) {
        for (Item item : ITEMS) {
            if (item.type == type && item.id == id) {
                return item;
            }
        }
        return null;
    }
}
