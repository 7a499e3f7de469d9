package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

/**
 * The link to the game server: ConnectTask opens it, MessageReader reads it, and this class's own
 * thread writes the queued packets in the same frame (id byte, two-byte length, payload). Once the
 * key packet has come, every byte either way is XORed with the chained key at a rolling position,
 * one position counter per direction.
 */
public final class NetworkClient implements Runnable {
    private static NetworkClient instance;
    private SocketConnection socket;
    private DataOutputStream output;
    public DataInputStream inputStream;
    private Vector queue = new Vector();
    private int readPos;
    private int writePos;
    public boolean running;
    public boolean connected;
    public boolean encrypted;
    public byte[] xorKey;
    public int bytesReceived;
    public int bytesSent;
    public long connectedAt;
    public Thread receiverThread;
    /** Run when ConnectTask gives up. */
    public Action onFailure;
    public PacketHandler handler;

    /**
     * One client serves the whole app; connect and disconnect reuse it.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    /** Opens the link unless it is open; packets sent meanwhile wait in the queue. */
    public final void connect(String ip, int port) {
        // A second connect while linked does nothing, so the current link and its key positions
        // stay.
        if (this.connected) {
            return;
        }
        this.running = true;
        this.encrypted = false;
        // Each direction's key position restarts at 0 for a new link. A stale position would
        // misread every byte after the key packet.
        this.readPos = 0;
        this.writePos = 0;
        // A fresh handler for each link. It is also onFailure, so a failed connect leads back to
        // the login screen.
        this.handler = new PacketHandler();
        this.onFailure = this.handler;
        // The socket is opened on its own thread so the caller is not blocked.
        new Thread(new ConnectTask(this, "socket://" + ip + ":" + port)).start();
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final void send(Packet packet) {
        // This only queues the packet. The sender thread writes it after the key packet, so
        // nothing goes out unencrypted.
        this.queue.addElement(packet);
    }

    public final void flush() {
        try {
            if (this.output != null) {
                this.output.flush();
            }
        } catch (Exception e) {
        }
    }

    /** Closes the link on purpose: the reader ends without a disconnect callback. */
    public final void disconnect() {
        this.running = false;
        // Dropping the queue keeps packets meant for the old link from going out on the next one.
        this.queue.removeAllElements();
        closeConnection(this);
        // The old reader must end before a new link sets running again, or it would take the new
        // link for its own and close it.
        if (this.receiverThread != null && this.receiverThread != Thread.currentThread()) {
            try {
                this.receiverThread.join();
            } catch (InterruptedException e) {
            }
        }
    }

    /** The sender task: writes queued packets once the key is known. */
    public final void run() {
        // Ends as soon as connected goes false, as closeConnection sets it.
        while (this.connected) {
            // Packets wait here, polled every 20 ms, until encrypted is set. They leave one at a
            // time in queue order, so writePos advances in frame order.
            if (this.encrypted && this.queue.size() > 0) {
                Packet packet = (Packet) this.queue.elementAt(0);
                this.queue.removeElementAt(0);
                sendPacket(this, packet);
            } else {
                try {
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    static void sendPacket(NetworkClient client, Packet packet) {
        try {
            byte[] data = packet.getData();
            // The frame is id, high length byte, low length byte, then the payload. For example,
            // 300 payload bytes give 0x01 0x2C and a 303-byte frame. Payloads over 65535 bytes do
            // not fit the two length bytes.
            byte[] frame = new byte[data.length + 3];
            frame[0] = packet.id;
            frame[1] = (byte) (data.length >> 8);
            frame[2] = (byte) data.length;
            System.arraycopy(data, 0, frame, 3, data.length);
            if (client.encrypted) {
                // The header is XORed along with the payload. writePos wraps at the key length, so
                // a 4-byte key uses positions 0, 1, 2, 3, 0, ...
                for (int i = 0; i < frame.length; i++) {
                    frame[i] ^= client.xorKey[client.writePos];
                    client.writePos = (client.writePos + 1) % client.xorKey.length;
                }
            }
            client.output.write(frame);
            client.output.flush();
            client.bytesSent += data.length + 5;
        } catch (Exception e) {
            // A failed write is only printed; that packet is lost and the sender moves on.
            e.printStackTrace();
        }
    }

    /**
     * Call this exactly once per received byte, in order; skipping one shifts every later byte
     * against the key.
     */
    static byte decrypt(NetworkClient client, byte b) {
        b ^= client.xorKey[client.readPos];
        client.readPos = (client.readPos + 1) % client.xorKey.length;
        return b;
    }

    static void closeConnection(NetworkClient client) {
        // The flags drop before the streams close, so the sender loop stops instead of writing to
        // a closed stream.
        client.connected = false;
        client.encrypted = false;
        try {
            if (client.output != null) {
                client.output.close();
            }
            if (client.inputStream != null) {
                client.inputStream.close();
            }
            if (client.socket != null) {
                client.socket.close();
            }
        } catch (Exception e) {
        }
        client.socket = null;
    }

    static SocketConnection getSocket(NetworkClient client) {
        return client.socket;
    }

    static void setSocket(NetworkClient client, SocketConnection socket) {
        client.socket = socket;
    }

    static void setOutput(NetworkClient client, DataOutputStream output) {
        client.output = output;
    }

    /**
     * The client itself is the sender Runnable.
     */
    static Runnable getSenderTask(NetworkClient client) {
        return client;
    }
}
