package stubserver;

import java.io.DataInputStream;
import java.io.IOException;

/** One area's answers in the stand-in server; ClientSession.DISPATCH routes each request id to one. */
public interface Service {
    void handle(ClientSession session, byte id, DataInputStream in) throws IOException;
}
