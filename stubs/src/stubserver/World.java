package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The stand-in server's state, in memory for as long as it runs: accounts, players, their
 * gardens, stock, friends and diary, who is online (for relaying) and the friend requests
 * waiting for an answer. Two accounts exist from the start: test1 / 123456 and test2 / 123456.
 * The write* methods put the shapes of the table in PacketHandler.java into a message.
 */
public final class World {
    public final Map<String, Player> accounts = new HashMap<>();
    public final Map<Integer, Player> players = new HashMap<>();
    public final Map<Integer, ClientSession> online = new HashMap<>();
    /** Friend requests waiting for an answer, as "askerId>targetId". */
    public final Set<String> asked = new HashSet<>();
    private int nextId = 1;

    public static final class Player {
        public int id, level = 1, exp, gold = 1000, xu = 20, avatar = 1;
        public String account, password, name;
        /** Count per item; the key is type * 10000 + id. */
        public final Map<Integer, Integer> stock = new TreeMap<>();
        public final Set<Integer> friends = new LinkedHashSet<>();
        public final List<String> diary = new ArrayList<>();
        public final List<Plot> plots = new ArrayList<>();
        public final List<Bird> birds = new ArrayList<>();
        /** The animal row: an item id of stock type 3 per slot, -1 empty; one row fewer than the plots. */
        public final List<Integer> animals = new ArrayList<>();
        public final QuestService.Progress quests = new QuestService.Progress();

        public int count(int type, int id) {
            return stock.getOrDefault(type * 10000 + id, 0);
        }

        public void add(int type, int id, int delta) {
            int total = count(type, id) + delta;
            if (total > 0) {
                stock.put(type * 10000 + id, total);
            } else {
                stock.remove(type * 10000 + id);
            }
        }

        /** Adds a line to the diary, with the time. */
        public void log(String line) {
            diary.add(new SimpleDateFormat("HH:mm").format(new Date()) + " " + line);
        }
    }

    /** One plot: its pot (-1 none) and crop (-1 none) with the client's CropState fields. */
    public static final class Plot {
        public int potId = -1, seedId = -1, state = -1, growth, wormId = -1, stage;
        public boolean ready;
        /** When the crop's current phase started (ms). */
        public long since;
    }

    public static final class Bird {
        public int id, type, foodId;
        public boolean hungry;
    }

    public World() {
        for (String account : new String[] { "test1", "test2" }) {
            Player player = create(account, "123456");
            player.add(0, 1, 5);
            player.add(0, 2, 3);
            player.add(1, 1, 2);
            player.add(5, 1, 3);
            player.add(4, 1, 2);
            player.add(4, 2, 2);
            player.add(3, 1, 1);
            player.plots.get(0).potId = 1;
            player.plots.get(1).potId = 1;
            player.plots.get(2).potId = 2;
            Plot growing = player.plots.get(0);
            growing.seedId = 1;
            growing.state = -52;
            growing.growth = 60;
            growing.ready = true;
            growing.since = System.currentTimeMillis();
            Bird bird = new Bird();
            bird.id = 1;
            bird.foodId = 1;
            bird.hungry = true;
            bird.type = 1;
            player.birds.add(bird);
            // A crop bearing money, dry, with a worm bird 1 catches.
            Plot bearing = player.plots.get(3);
            bearing.potId = 1;
            bearing.seedId = 2;
            bearing.state = -51;
            bearing.growth = 600;
            bearing.ready = true;
            bearing.wormId = 1;
            bearing.since = growing.since;
        }
    }

    /** A new account with an empty garden of two rows. */
    public Player create(String account, String password) {
        Player player = new Player();
        player.id = nextId++;
        player.account = account;
        player.password = password;
        player.name = account;
        for (int i = 0; i < 10; i++) {
            player.plots.add(new Plot());
        }
        for (int i = 0; i < 5; i++) {
            player.animals.add(-1);
        }
        accounts.put(account, player);
        players.put(player.id, player);
        return player;
    }

    /** Sends to a player if connected; false if not. */
    public boolean sendTo(int playerId, Msg msg) {
        ClientSession session = online.get(playerId);
        if (session != null) {
            session.send(msg);
        }
        return session != null;
    }

    public static void writePlayer(Msg msg, Player player, boolean online) {
        msg.i(player.id).u(player.name).s(player.level).i(player.exp).i(player.gold).i(player.xu).s(player.avatar).z(online);
    }

    public void writePlayers(Msg msg, List<Player> list) {
        msg.s(list.size());
        for (Player player : list) {
            writePlayer(msg, player, online.containsKey(player.id));
        }
    }

    public static void writeCatalog(Msg msg) {
        msg.s(Catalog.ITEMS.size());
        for (Catalog.Item item : Catalog.ITEMS) {
            msg.b(item.tab).b(item.cls).b(item.type).s(item.id).u(item.name).i(item.gold).i(item.xu).s(item.level).s(item.growTime);
        }
    }

    public static void writeStock(Msg msg, Player player) {
        msg.s(player.stock.size());
        for (Map.Entry<Integer, Integer> entry : player.stock.entrySet()) {
            writeItem(msg, entry.getKey() / 10000, entry.getKey() % 10000, entry.getValue());
        }
    }

    /** One item of the table's items shape: type, id, the catalogue's name, quantity. */
    public static void writeItem(Msg msg, int type, int id, int quantity) {
        Catalog.Item item = Catalog.find(type, id);
        msg.b(type).s(id).u(item == null ? "" : item.name).s(quantity);
    }

    public static void writeGarden(Msg msg, Player player) {
        GardenService.advance(player);
        msg.i(player.id).s(player.plots.size());
        for (Plot plot : player.plots) {
            msg.s(plot.potId).s(plot.seedId).b(plot.state).s(plot.growth).z(plot.ready).s(plot.wormId).s(plot.stage);
        }
        msg.s(player.birds.size());
        for (Bird bird : player.birds) {
            msg.s(bird.id).b(bird.type).s(bird.foodId).z(bird.hungry);
        }
        msg.s(player.animals.size());
        for (int animalId : player.animals) {
            msg.s(animalId);
        }
    }
}
