package stubserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * One connected client of the stand-in server: reads frames (id byte, two-byte length, payload),
 * answers -27 with a key, then XORs every byte both ways with the chained key at a rolling
 * position (one counter per direction), and hands each request to the service of its id.
 */
public final class ClientSession implements Runnable {
    static final Map<Byte, Service> DISPATCH = new HashMap<>();

    private static void route(Service service, int... ids) {
        for (int id : ids) {
            DISPATCH.put((byte) id, service);
        }
    }

    static {
        route(new AccountService(), -43, -1, -2, -44, -55, -7);
        route(new GardenService(), -12, -17, -15, -23, -11, -10, -31);
        route(new PotService(), -16, -18, -19, -20, -24, -13);
        route(new ShopService(), -14, -25, -63, -60);
        route(new SocialService(), -6, -52, -35, -32, -30, -34, -39);
        route(new QuestService(), -8, -4, -5, -62);
        route(new PaymentService(), -36, -58);
    }

    public final Server server;
    public final World world;
    /** The logged-in player, null before login. */
    public World.Player player;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private byte[] key;
    private int readPos;
    private int writePos;

    ClientSession(Server server, Socket socket) throws IOException {
        this.server = server;
        this.world = server.world;
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = new DataOutputStream(socket.getOutputStream());
    }

    public void run() {
        try {
            while (true) {
                byte id = read();
                int length = (read() & 0xFF) << 8 | read() & 0xFF;
                byte[] payload = new byte[length];
                for (int i = 0; i < length; i++) {
                    payload[i] = read();
                }
                if (id == -27 && key == null) {
                    sendKey();
                    continue;
                }
                Service service = DISPATCH.get(id);
                if (service == null) {
                    System.out.println("stand-in: no answer for request " + id);
                    continue;
                }
                synchronized (world) {
                    service.handle(this, id, new DataInputStream(new ByteArrayInputStream(payload)));
                    SocialService.log(player, id);
                }
            }
        } catch (IOException e) {
            // the client went away or stop() closed the socket
        } finally {
            synchronized (world) {
                if (player != null) {
                    world.online.remove(player.id, this);
                }
            }
            close();
            server.ended(this);
        }
    }

    private byte read() throws IOException {
        byte value = in.readByte();
        if (key != null) {
            value ^= key[readPos];
            readPos = (readPos + 1) % key.length;
        }
        return value;
    }

    /** The key goes out in plain: a length byte (1 to 16) and the raw bytes; both ends chain them. */
    private synchronized void sendKey() throws IOException {
        byte[] raw = new byte[1 + new Random().nextInt(16)];
        new Random().nextBytes(raw);
        out.writeByte(-27);
        out.writeShort(raw.length + 1);
        out.writeByte(raw.length);
        out.write(raw);
        out.flush();
        for (int i = 0; i < raw.length - 1; i++) {
            raw[i + 1] ^= raw[i];
        }
        key = raw;
    }

    /** Sends one message to this client. */
    public synchronized void send(Msg msg) {
        byte[] payload = msg.payload();
        byte[] frame = new byte[payload.length + 3];
        frame[0] = msg.id;
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        for (int i = 0; i < frame.length; i++) {
            frame[i] ^= key[writePos];
            writePos = (writePos + 1) % key.length;
        }
        try {
            out.write(frame);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
