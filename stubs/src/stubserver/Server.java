package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN GAME SERVER (not the game's real server, which is not available): a plain Java server
 * on 127.0.0.1 that speaks the client's protocol (framed packets, -27 key exchange, chained
 * rolling XOR) and keeps accounts, players, gardens, stock, friends and quests in memory for as
 * long as it runs. Start: java -cp <classes> stubserver.Server <port>. Tests: Server.start(port),
 * then stop().
 */
public final class Server implements Runnable {
    public final World world = new World();
    private final ServerSocket socket;
    private final List<ClientSession> sessions = new ArrayList<>();

    private Server(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        Thread thread = new Thread(server, "stub-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public void run() {
        try {
            while (true) {
                ClientSession session = new ClientSession(this, socket.accept());
                synchronized (sessions) {
                    sessions.add(session);
                }
                Thread thread = new Thread(session, "stub-session");
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException e) {
            // the socket was closed by stop()
        }
    }

    public void stop() throws IOException {
        socket.close();
        synchronized (sessions) {
            for (ClientSession session : sessions) {
                session.close();
            }
            sessions.clear();
        }
    }

    void ended(ClientSession session) {
        synchronized (sessions) {
            sessions.remove(session);
        }
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
        System.out.println("stand-in server on 127.0.0.1:" + args[0]);
        Thread.currentThread().join();
    }
}
