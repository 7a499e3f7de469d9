package stubserver;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in server: the shop: buy, avatar, sell, gift. The ids routed here are in ClientSession.DISPATCH, the reply shapes in the
 * table at the top of PacketHandler.java. Buying charges the catalogue's price times the quantity
 * in Gold or Xu; selling pays half the price (Gold, or Xu for goods with no Gold price); a gift
 * moves the items to the named player, who is told if connected.
 */
final class ShopService implements Service {
    public void handle(ClientSession session, byte id, DataInputStream in) throws IOException {
        World.Player player = session.player;
        switch (id) {
            case -14: {
                int type = in.readByte(), itemId = in.readShort(), quantity = in.readShort(), currency = in.readByte();
                Catalog.Item item = Catalog.find(type, itemId);
                int price = item == null ? 0 : (currency == 1 ? item.xu : item.gold) * quantity;
                if (price <= 0 || player.level < item.level) {
                    session.send(Msg.text(id, "Không mua được vật phẩm này"));
                } else if ((currency == 1 ? player.xu : player.gold) < price) {
                    session.send(Msg.text(id, "Không đủ tiền"));
                } else {
                    if (currency == 1) player.xu -= price; else player.gold -= price;
                    player.add(type, itemId, quantity);
                    session.send(new Msg(id, 1).b(type).s(itemId).s(quantity).b(currency).i(price));
                }
                return;
            }
            case -25: {
                int avatar = in.readShort();
                if (player.count(7, avatar) <= 0) {
                    session.send(Msg.text(id, "Bạn chưa có avatar này"));
                    return;
                }
                player.avatar = avatar;
                session.send(new Msg(id, 1).s(avatar));
                return;
            }
            case -63: {
                int type = in.readShort(), itemId = in.readShort(), quantity = in.readShort();
                Catalog.Item item = Catalog.find(type, itemId);
                if (item == null || quantity <= 0 || player.count(type, itemId) < quantity) {
                    session.send(Msg.text(id, "Không đủ vật phẩm để bán"));
                    return;
                }
                int currency = item.gold > 0 ? 0 : 1;
                int amount = (currency == 0 ? item.gold : item.xu) / 2 * quantity;
                if (currency == 0) player.gold += amount; else player.xu += amount;
                player.add(type, itemId, -quantity);
                session.send(new Msg(id, 1).s(type).s(itemId).s(currency).i(amount).s(quantity));
                return;
            }
            case -60: {
                String name = in.readUTF();
                int type = in.readShort(), itemId = in.readShort(), quantity = in.readShort();
                World.Player receiver = null;
                for (World.Player other : session.world.players.values()) {
                    if (other.name.equalsIgnoreCase(name) && other != player) receiver = other;
                }
                if (receiver == null) {
                    session.send(Msg.text(id, "Không tìm thấy người chơi " + name));
                } else if (quantity <= 0 || player.count(type, itemId) < quantity) {
                    session.send(Msg.text(id, "Không đủ vật phẩm để tặng"));
                } else {
                    player.add(type, itemId, -quantity);
                    receiver.add(type, itemId, quantity);
                    session.send(new Msg(id, 1).s(type).s(itemId).s(0).i(0).s(quantity));
                    session.world.sendTo(receiver.id, new Msg(id, 2).u(player.name).b(type).i(quantity).i(itemId));
                }
                return;
            }
            default:
        }
    }
}
