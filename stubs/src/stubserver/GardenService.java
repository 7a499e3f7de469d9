package stubserver;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in server: the garden: water, plant/till, fertilize, worms, money, harvest, birds (pots,
 * animals, moves, upgrade and cloud row are in PotService). The ids routed here are in
 * ClientSession.DISPATCH, the reply shapes in the table at the top of PacketHandler.java.
 *
 * A crop follows the client's CropState: -52 growing for its seed's growTime (a fertilizer
 * takes its own growTime off), then -50 ripe; a harvest pays the seed's coins and exp and the
 * crop bears money (-51, 1 Gold a second up to the seed's coins) for growTime more, then withers
 * (-49). A planted or harvested crop wants water; watering gives WATER_EXP. A bearing crop that
 * wants water gets a worm (id = the bird type that catches it; the worm goes to stock type 4).
 * Level L starts at 200 * L * L exp, as the player card draws it.
 */
final class GardenService implements Service {
    static final int WATER_EXP = 2;

    public void handle(ClientSession session, byte id, DataInputStream in) throws IOException {
        World world = session.world;
        World.Player player = session.player;
        switch (id) {
            case -12: {
                World.Player owner = world.players.get(in.readInt());
                int slot = in.readShort();
                World.Plot plot = plot(owner, slot);
                int exp = plot != null && plot.ready && (plot.state == -52 || plot.state == -51) ? WATER_EXP : 0;
                if (exp > 0) {
                    plot.ready = false;
                    gainExp(player, exp);
                }
                session.send(new Msg(id, 1).s(slot).i(player.level).s(exp));
                if (exp > 0) {
                    QuestService.count(session, id, 0);
                }
                return;
            }
            case -17: {
                int slot = in.readShort(), seedId = in.readShort();
                World.Plot plot = plot(player, slot);
                Catalog.Item seed = Catalog.find(0, seedId);
                if (plot != null && seedId == -1 && plot.seedId != -1) {
                    plot.seedId = -1;
                    plot.state = -1;
                    plot.growth = plot.stage = 0;
                    plot.wormId = -1;
                    plot.ready = false;
                } else if (plot != null && seed != null && plot.potId != -1 && plot.seedId == -1 && player.count(0, seedId) > 0) {
                    player.add(0, seedId, -1);
                    plot.seedId = seedId;
                    plot.state = -52;
                    plot.growth = seed.growTime;
                    plot.ready = true;
                    plot.since = System.currentTimeMillis();
                } else {
                    session.send(Msg.text(id, "Không thực hiện được"));
                    return;
                }
                session.send(new Msg(id, 1).s(slot).s(plot.seedId).s(plot.growth).z(plot.ready));
                QuestService.count(session, id, plot.seedId);
                return;
            }
            case -15: {
                int slot = in.readShort(), fertilizerId = in.readShort();
                World.Plot plot = plot(player, slot);
                Catalog.Item fertilizer = Catalog.find(5, fertilizerId);
                if (plot == null || fertilizer == null || plot.state != -52 || player.count(5, fertilizerId) == 0) {
                    session.send(Msg.text(id, "Không thực hiện được"));
                    return;
                }
                player.add(5, fertilizerId, -1);
                plot.growth = Math.max(0, plot.growth - fertilizer.growTime);
                if (plot.growth == 0) {
                    plot.state = -50;
                }
                session.send(new Msg(id, 1).s(slot).s(plot.growth).s(plot.state).s(fertilizerId));
                QuestService.count(session, id, fertilizerId);
                return;
            }
            case -23: {
                World.Player owner = world.players.get(in.readInt());
                int slot = in.readShort();
                World.Plot plot = plot(owner, slot);
                if (plot == null || plot.wormId == -1 || !plot.ready) {
                    session.send(Msg.text(id, "Cây không có sâu"));
                    return;
                }
                boolean fitting = false;
                for (World.Bird bird : player.birds) {
                    fitting |= bird.type == plot.wormId;
                }
                if (!fitting) {
                    session.send(Msg.text(id, "Không có chim thích hợp để bắt sâu, vui lòng mua tại cửa hàng"));
                    return;
                }
                player.add(4, plot.wormId, 1);
                session.send(new Msg(id, 1).s(slot).s(plot.wormId));
                QuestService.count(session, id, plot.wormId);
                plot.wormId = -1;
                return;
            }
            case -11: {
                World.Player owner = world.players.get(in.readInt());
                int slot = in.readShort();
                World.Plot plot = plot(owner, slot);
                int amount = plot != null && plot.state == -51 ? plot.stage : 0;
                if (plot != null) {
                    plot.stage -= amount;
                }
                player.gold += amount;
                session.send(new Msg(id, 1).s(slot).i(amount));
                return;
            }
            case -10: {
                int slot = in.readShort();
                World.Plot plot = plot(player, slot);
                // A second of slack for the client's own count.
                if (plot != null && plot.state == -52 && plot.growth <= 1) {
                    plot.state = -50;
                }
                if (plot == null || plot.state != -50) {
                    session.send(Msg.text(id, "Cây chưa chín"));
                    return;
                }
                Catalog.Item seed = Catalog.find(0, plot.seedId);
                player.gold += seed.coins;
                gainExp(player, seed.exp);
                plot.state = -51;
                plot.growth = seed.growTime;
                plot.ready = true;
                plot.stage = 0;
                plot.since = System.currentTimeMillis();
                session.send(new Msg(id, 1).s(slot).i(seed.coins).i(player.level).i(seed.exp));
                QuestService.count(session, id, plot.seedId);
                return;
            }
            case -31: {
                int birdId = in.readInt();
                for (World.Bird bird : player.birds) {
                    if (bird.id == birdId && bird.hungry && player.count(4, bird.foodId) > 0) {
                        player.add(4, bird.foodId, -1);
                        bird.hungry = false;
                        session.send(new Msg(id, 1).s(birdId));
                        return;
                    }
                }
                session.send(Msg.text(id, "Vui lòng mua tại cửa hàng"));
                return;
            }
            default:
        }
    }

    /** The plot at slot of a garden, brought up to now; null when there is none. */
    static World.Plot plot(World.Player owner, int slot) {
        if (owner == null || slot < 0 || slot >= owner.plots.size()) {
            return null;
        }
        World.Plot plot = owner.plots.get(slot);
        advance(plot);
        return plot;
    }

    /** Brings every plot of a garden up to now (before the garden is sent). */
    static void advance(World.Player owner) {
        for (World.Plot plot : owner.plots) {
            advance(plot);
        }
    }

    /** Counts the seconds since the plot was last brought up to date off its phase. */
    static void advance(World.Plot plot) {
        int secs = (int) ((System.currentTimeMillis() - plot.since) / 1000);
        if (plot.seedId == -1 || secs <= 0 || plot.growth == 0) {
            return;
        }
        plot.since += secs * 1000L;
        secs = Math.min(secs, plot.growth);
        plot.growth -= secs;
        if (plot.state == -51) {
            plot.stage = Math.min(Catalog.find(0, plot.seedId).coins, plot.stage + secs);
            if (plot.ready && plot.wormId == -1) {
                plot.wormId = 1 + plot.seedId % 2;
            }
        }
        if (plot.growth == 0) {
            plot.state = plot.state == -52 ? -50 : -49;
            plot.stage = 0;
        }
    }

    static void gainExp(World.Player player, int exp) {
        player.exp += exp;
        player.level = Math.max(player.level, (int) Math.sqrt(player.exp / 200));
    }
}
