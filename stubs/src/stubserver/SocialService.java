package stubserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: friends, ranking, search, friend requests and replies, chat relay, diary. The ids routed here are in ClientSession.DISPATCH, the reply shapes in the
 * table at the top of PacketHandler.java.
 */
final class SocialService implements Service {
    /** The diary's line for each request a player makes (ClientSession.run logs them). */
    private static final Map<Byte, String> DIARY_LINES = new HashMap<>();

    static {
        String[] lines = { "-1", "Đăng nhập", "-7", "Thăm vườn", "-12", "Tưới nước", "-17", "Trồng cây / làm đất",
                "-15", "Bón phân", "-23", "Bắt sâu", "-11", "Lượm tiền", "-10", "Thu hoạch", "-31", "Cho chim ăn",
                "-16", "Đặt / cất chậu", "-18", "Đặt / cất vật nuôi", "-19", "Di chuyển chậu", "-20", "Di chuyển vật nuôi",
                "-24", "Nâng cấp", "-13", "Mở tầng mây", "-14", "Mua vật phẩm", "-25", "Đổi avatar",
                "-63", "Bán vật phẩm", "-60", "Tặng quà", "-5", "Nhận nhiệm vụ" };
        for (int i = 0; i < lines.length; i += 2) {
            DIARY_LINES.put(Byte.valueOf(lines[i]), lines[i + 1]);
        }
    }

    public void handle(ClientSession session, byte id, DataInputStream in) throws IOException {
        World world = session.world;
        World.Player me = session.player;
        if (me == null) {
            return;
        }
        switch (id) {
            case -6: {
                List<World.Player> friends = new ArrayList<>();
                for (int friendId : me.friends) {
                    friends.add(world.players.get(friendId));
                }
                Msg msg = new Msg(-6, 1);
                world.writePlayers(msg, friends);
                session.send(msg);
                return;
            }
            case -52: {
                // 0 level (then exp), 1 Gold ("Địa chủ"), 2 Xu ("Đại gia"): the numbers the client shows.
                int tab = in.readShort();
                List<World.Player> list = new ArrayList<>(world.players.values());
                list.sort((a, b) -> tab == 0 ? (b.level != a.level ? b.level - a.level : b.exp - a.exp)
                        : tab == 1 ? Integer.compare(b.gold, a.gold) : Integer.compare(b.xu, a.xu));
                Msg msg = new Msg(-52, 1);
                world.writePlayers(msg, list.subList(0, Math.min(20, list.size())));
                session.send(msg);
                return;
            }
            case -35: {
                // One criterion: 0 name (part of it), 1 level, 2 Gold at least, 3 gender (every
                // player here is Nam, 0).
                int criterion = in.readByte();
                String name = criterion == 0 ? in.readUTF().toLowerCase() : "";
                int value = criterion == 1 || criterion == 2 ? in.readInt() : criterion == 3 ? in.readByte() : 0;
                List<World.Player> found = new ArrayList<>();
                for (World.Player player : world.players.values()) {
                    if (player != me && (criterion == 0 ? player.name.toLowerCase().contains(name) : criterion == 1 ? player.level == value
                            : criterion == 2 ? player.gold >= value : value == 0)) {
                        found.add(player);
                    }
                }
                Msg msg = new Msg(-35, 1);
                world.writePlayers(msg, found);
                session.send(msg);
                return;
            }
            case -32: {
                World.Player other = world.players.get(in.readInt());
                if (other == null || other == me) {
                    return;
                }
                if (me.friends.contains(other.id)) {
                    session.send(Msg.text(-32, other.name + " đã là bạn của bạn"));
                    return;
                }
                Msg msg = new Msg(-32, 2);
                World.writePlayer(msg, me, true);
                if (!world.sendTo(other.id, msg)) {
                    session.send(Msg.text(-32, other.name + " không trực tuyến"));
                    return;
                }
                world.asked.add(me.id + ">" + other.id);
                session.send(Msg.text(-32, "Đã gửi lời mời kết bạn tới " + other.name));
                return;
            }
            case -30: {
                World.Player asker = world.players.get(in.readInt());
                boolean accepted = in.readBoolean();
                if (asker == null || !world.asked.remove(asker.id + ">" + me.id)) {
                    return;
                }
                if (accepted) {
                    asker.friends.add(me.id);
                    me.friends.add(asker.id);
                    asker.log("Kết bạn với " + me.name);
                    me.log("Kết bạn với " + asker.name);
                }
                Msg msg = new Msg(-30, 2);
                World.writePlayer(msg, me, true);
                world.sendTo(asker.id, msg.z(accepted));
                return;
            }
            case -34: {
                World.Player other = world.players.get(in.readInt());
                String text = in.readUTF();
                if (other == null) {
                    return;
                }
                if (!world.sendTo(other.id, new Msg(-34, 2).i(me.id).u(me.name).u(text).u(""))) {
                    session.send(Msg.text(-34, other.name + " không trực tuyến"));
                }
                return;
            }
            case -39: {
                Msg msg = new Msg(-39, 1).s(me.diary.size());
                for (int i = me.diary.size() - 1; i >= 0; i--) {
                    msg.u(me.diary.get(i));
                }
                session.send(msg);
                return;
            }
            default:
        }
    }

    /** Adds the diary line of request id, if it has one, to the player's diary. */
    static void log(World.Player player, byte id) {
        if (player != null && DIARY_LINES.containsKey(id)) {
            player.log(DIARY_LINES.get(id));
        }
    }
}
