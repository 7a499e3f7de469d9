package stubserver;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in server: recharge options and card top-up (billing stand-in: answers unpaid). The ids routed here are in ClientSession.DISPATCH, the reply shapes in the
 * table at the top of PacketHandler.java.
 */
final class PaymentService implements Service {
    /** The SMS recharge options: price in đồng and the Xu it would buy. */
    private static final int[][] OPTIONS = { { 10000, 100 }, { 20000, 200 }, { 50000, 500 } };
    /** The stand-in's SMS short number (the phone's SMS is never really sent). */
    static final String NUMBER = "0000";

    public void handle(ClientSession session, byte id, DataInputStream in) throws IOException {
        World.Player p = session.player;
        if (p == null) {
            return;
        }
        switch (id) {
            case -36: {
                Msg m = new Msg(-36, 1).s(OPTIONS.length);
                for (int[] o : OPTIONS) {
                    m.u("Nạp " + o[0] + "đ được " + o[1] + " Xu").u("NAP " + p.account + " " + o[1]).u(NUMBER);
                }
                session.send(m);
                return;
            }
            case -58: {
                // name, card type, code, serial: no carrier pays the stand-in, so the card is refused.
                in.readUTF();
                in.readShort();
                String code = in.readUTF();
                session.send(Msg.text(-58, "Thẻ " + code + " không hợp lệ, nạp tiền không thành công"));
                return;
            }
            default:
        }
    }
}
