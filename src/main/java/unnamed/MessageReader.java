/*
 * Background loop that reads framed packets from a NetworkClient's input stream and passes them to
 * the client's handler until the client stops running or a read throws. Each frame is a one-byte
 * id, a two-byte big-endian length and the payload; once a key packet with id -27 has arrived,
 * each later byte goes through the client's decrypt before use. After the loop, if the client's
 * running flag is still set, the handler hears of the disconnect and the socket is closed.
 */
package unnamed;

import java.io.IOException;

final class MessageReader implements Runnable {
    private final NetworkClient client;

    MessageReader(NetworkClient client) {
        this.client = client;
    }

    public final void run() {
        try {
            while (this.client.isRunning()) {
                Packet packet;

                byte packetId = this.client.inputStream.readByte();
                if (this.client.encrypted) {
                    packetId = NetworkClient.decrypt(this.client, packetId);
                }

                int payloadLength;
                if (this.client.encrypted) {
                    byte lenHigh = this.client.inputStream.readByte();
                    byte lenLow = this.client.inputStream.readByte();
                    // Each length byte is decrypted on its own and masked to 0..255 before
                    // combining, e.g. 0x01 and 0x2C give 300.
                    payloadLength = (NetworkClient.decrypt(this.client, lenHigh) & 0xFF) << 8 |
                            NetworkClient.decrypt(this.client, lenLow) & 0xFF;
                } else {
                    payloadLength = this.client.inputStream.readUnsignedShort();
                }

                byte[] payload = new byte[payloadLength];
                int bytesRead = 0;
                int readResult = 0;
                // A read may return fewer bytes than asked, so it loops until the payload is full
                // or the stream reports -1; on end of stream the remaining bytes stay zero.
                while (readResult != -1 && bytesRead < payloadLength) {
                    readResult = this.client.inputStream.read(payload, bytesRead, payloadLength - bytesRead);
                    if (readResult > 0) {
                        bytesRead += readResult;
                    }
                }

                // The traffic counter adds 5 per frame on top of the payload bytes actually read.
                this.client.bytesReceived += bytesRead + 5;
                int totalBytes = NetworkClient.getInstance().bytesReceived + NetworkClient.getInstance().bytesSent;
                new StringBuffer()
                        .append(totalBytes / 1024).append(".").append(totalBytes % 1024 / 1024).append("Kb")
                        .toString();

                // Payload bytes are decrypted in stream order, after the id and the two length
                // bytes.
                if (this.client.encrypted) {
                    int payloadCount = payload.length;
                    for (int i = 0; i < payloadCount; i++) {
                        payload[i] = NetworkClient.decrypt(this.client, payload[i]);
                    }
                }

                packet = new Packet(packetId, payload);
                System.out.println(new StringBuffer().append("read ").append(packetId).toString());

                if (packet == null) {
                    break;
                }

                try {
                    // The key packet is handled here instead of by the handler; any exception from
                    // handling is printed and the loop goes on with the next frame.
                    if (packet.id == -27) {
                        readXorKey(packet);
                    } else {
                        client.handler.handlePacket(packet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            // Ignore socket read failure and continue to connection cleanup.
        }

        // Disconnect handling and socket closing happen only while the client's running flag is
        // still set.
        if (client.running) {
            if (this.client.handler != null) {
                // If the last activity is more than 500 ms ago, this is treated as a disconnect;
                // otherwise onEarlyDisconnect is called.
                if (System.currentTimeMillis() - this.client.connectedAt > 500L) {
                    // The measure is the time since connectedAt: a loss 300 ms after it goes to
                    // onEarlyDisconnect, one 800 ms after it to onDisconnect.
                    this.client.handler.onDisconnect();
                } else {
                    this.client.handler.onEarlyDisconnect();
                }
            }

            if (NetworkClient.getSocket(this.client) != null) {
                NetworkClient.closeConnection(this.client);
            }
        }
    }

    /**
     * Reads a length byte and that many key bytes from the packet, chains the key and switches the
     * client to encrypted mode.
     */
    private void readXorKey(Packet packet) throws IOException {
        byte keyLength = packet.openStream().readByte();
        client.xorKey = new byte[keyLength];

        for (int i = 0; i < keyLength; i++) {
            client.xorKey[i] = packet.openStream().readByte();
        }

        // After chaining each byte holds the XOR of all original bytes up to it, e.g. key 1, 2, 4
        // becomes 1, 3, 7.
        int limit = client.xorKey.length - 1;
        for (int i = 0; i < limit; i++) {
            // Chain each key byte with the one before it.
            client.xorKey[i + 1] ^= client.xorKey[i];
        }

        // Set last, so decryption starts with the frame after the key packet.
        client.encrypted = true;
    }
}
