package stubserver;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in server: accounts. -43 the client's mode byte (ignored), -1 login, -7 a garden (a
 * friend's, or home), -2 register, -44 forgot password (the SMS to send), -55 change password.
 */
final class AccountService implements Service {
    public void handle(ClientSession session, byte id, DataInputStream in) throws IOException {
        World world = session.world;
        switch (id) {
            case -1: {
                World.Player player = world.accounts.get(in.readUTF());
                if (player == null || !player.password.equals(in.readUTF())) {
                    session.send(Msg.text(-1, "Sai tài khoản hoặc mật khẩu"));
                    return;
                }
                session.player = player;
                world.online.put(player.id, session);
                Msg msg = new Msg(-1, 1);
                World.writePlayer(msg, player, true);
                World.writeCatalog(msg);
                World.writeStock(msg, player);
                World.writeGarden(msg, player);
                session.send(msg);
                return;
            }
            case -7: {
                World.Player player = world.players.get(in.readInt());
                if (player != null) {
                    Msg msg = new Msg(-7, 1);
                    World.writeGarden(msg, player);
                    session.send(msg);
                }
                return;
            }
            case -2: {
                String account = in.readUTF();
                String password = in.readUTF();
                if (world.accounts.containsKey(account)) {
                    session.send(Msg.text(-2, "Tài khoản " + account + " đã tồn tại"));
                } else {
                    world.create(account, password);
                    session.send(Msg.text(-2, "Đăng ký thành công tài khoản " + account));
                }
                return;
            }
            case -44:
                // The request carries nothing: the answer is the stand-in's SMS syntax, the command
                // (the phone adds account and password) and the number.
                session.send(new Msg(-44, 1).u("MK").u(PaymentService.NUMBER));
                return;
            case -55: {
                World.Player player = session.player;
                in.readUTF();
                String oldPassword = in.readUTF();
                String newPassword = in.readUTF();
                if (player == null || !player.password.equals(oldPassword)) {
                    session.send(Msg.text(-55, "Mật khẩu cũ không chính xác"));
                } else {
                    player.password = newPassword;
                    session.send(Msg.text(-55, "Đổi mật khẩu thành công"));
                }
                return;
            }
            default:
        }
    }
}
