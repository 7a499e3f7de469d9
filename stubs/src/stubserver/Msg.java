package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * One message to a client (stand-in server): the id, then the kind byte the client's
 * PacketHandler reads first (0 plain message, 1 reply, 2 relayed, 3 quest completed), then
 * fields in the order of the table at the top of PacketHandler.java.
 */
public final class Msg {
    public final byte id;
    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(buf);

    public Msg(int id, int kind) {
        this.id = (byte) id;
        b(kind);
    }

    /** A plain message shown with GameCanvas.showMessage. */
    public static Msg text(int id, String text) {
        return new Msg(id, 0).u(text);
    }

    public Msg b(int v) { try { out.writeByte(v); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
    public Msg s(int v) { try { out.writeShort(v); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
    public Msg i(int v) { try { out.writeInt(v); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
    public Msg z(boolean v) { try { out.writeBoolean(v); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
    public Msg u(String v) { try { out.writeUTF(v); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }

    public byte[] payload() {
        return buf.toByteArray();
    }
}
