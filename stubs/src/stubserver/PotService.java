package stubserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in server: pots, the animal row and the cloud row. -16 puts a pot from stock on an empty
 * slot or takes an empty pot back, -18 the same for an animal or decoration, -19 / -20 move a pot
 * / an animal to a free slot, -24 upgrades a pot (step 0 price and materials, step 1 pays and
 * applies), -13 the new cloud row (step 0 the gem's price, step 1 pays and adds a row). The ids
 * are routed here in ClientSession.DISPATCH, the reply shapes are in the table at the top of
 * PacketHandler.java.
 */
final class PotService implements Service {
    /** Upgrade data (not the game's): pot id, the pot it becomes, Gold, material id (stock type 4), count. */
    static final int[][] UPGRADES = { { 1, 2, 100, 2, 2 } };

    public void handle(ClientSession session, byte id, DataInputStream in) throws IOException {
        World.Player player = session.player;
        switch (id) {
            case -16: {
                int slot = in.readShort(), potId = in.readShort();
                World.Plot plot = GardenService.plot(player, slot);
                if (plot != null && potId != -1 && plot.potId == -1 && player.count(1, potId) > 0) {
                    player.add(1, potId, -1);
                    plot.potId = potId;
                } else if (plot != null && potId == -1 && plot.potId != -1 && plot.seedId == -1) {
                    player.add(1, plot.potId, 1);
                    plot.potId = -1;
                } else {
                    session.send(Msg.text(id, "Không thực hiện được"));
                    return;
                }
                session.send(new Msg(id, 1).s(slot).s(potId));
                return;
            }
            case -18: {
                int slot = in.readShort(), animalId = in.readShort();
                if (slot >= 0 && slot < player.animals.size() && animalId != -1 && player.animals.get(slot) == -1 && player.count(3, animalId) > 0) {
                    player.add(3, animalId, -1);
                    player.animals.set(slot, animalId);
                } else if (slot >= 0 && slot < player.animals.size() && animalId == -1 && player.animals.get(slot) != -1) {
                    player.add(3, player.animals.get(slot), 1);
                    player.animals.set(slot, -1);
                } else {
                    session.send(Msg.text(id, "Không thực hiện được"));
                    return;
                }
                session.send(new Msg(id, 1).s(slot).s(animalId));
                return;
            }
            case -19: {
                int from = in.readShort(), to = in.readShort();
                List<World.Plot> plots = player.plots;
                if (from < 0 || from >= plots.size() || to < 0 || to >= plots.size() || plots.get(from).potId == -1 || plots.get(to).potId != -1) {
                    session.send(Msg.text(id, "Ô này đã có chậu"));
                    return;
                }
                plots.set(to, plots.set(from, plots.get(to)));
                session.send(new Msg(id, 1).i(1).s(to));
                return;
            }
            case -20: {
                int from = in.readShort(), to = in.readShort();
                List<Integer> animals = player.animals;
                if (from < 0 || from >= animals.size() || to < 0 || to >= animals.size() || animals.get(from) == -1 || animals.get(to) != -1) {
                    session.send(Msg.text(id, "Ô này đã có vật nuôi"));
                    return;
                }
                animals.set(to, animals.set(from, -1));
                session.send(new Msg(id, 1).i(3).s(to));
                return;
            }
            case -24: {
                int step = in.readByte(), slot = in.readShort();
                World.Plot plot = GardenService.plot(player, slot);
                int[] upgrade = null;
                for (int[] candidate : UPGRADES) {
                    if (plot != null && candidate[0] == plot.potId) {
                        upgrade = candidate;
                    }
                }
                if (upgrade == null) {
                    session.send(Msg.text(id, "Chậu này không nâng cấp được"));
                    return;
                }
                if (step == 1) {
                    if (player.gold < upgrade[2]) {
                        session.send(Msg.text(id, "Bạn không đủ Gold"));
                        return;
                    }
                    if (player.count(4, upgrade[3]) < upgrade[4]) {
                        session.send(Msg.text(id, "Bạn không đủ nguyên liệu"));
                        return;
                    }
                    player.gold -= upgrade[2];
                    player.add(4, upgrade[3], -upgrade[4]);
                    plot.potId = upgrade[1];
                }
                session.send(new Msg(id, 1).b(step).s(slot).s(upgrade[1]).i(upgrade[2]).s(upgrade[3]).s(upgrade[4]));
                return;
            }
            case -13: {
                int step = in.readByte();
                int price = Catalog.find(2, -99).gold;
                if (step == 1) {
                    if (player.gold < price) {
                        session.send(Msg.text(id, "Bạn không đủ Gold"));
                        return;
                    }
                    player.gold -= price;
                    for (int i = 0; i < 5; i++) {
                        player.plots.add(new World.Plot());
                        player.animals.add(-1);
                    }
                }
                session.send(new Msg(id, 1).i(step).i(price));
                return;
            }
            default:
        }
    }
}
