package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message: an id byte and a payload, written through getOutput() when built here or read
 * through openStream() when received.
 */
public final class Packet {
    public byte id;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private DataInputStream input;

    /**
     * For building a packet. openStream returns null on a packet made this way.
     */
    public Packet(byte id) {
        this.id = id;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }

    /**
     * For a received packet. getOutput returns null and getData gives an empty array, since there
     * is no buffer.
     */
    public Packet(byte id, byte[] payload) {
        this.id = id;
        this.input = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public final DataOutputStream getOutput() {
        return this.output;
    }

    /** Every call returns the same stream, so reading goes on where the last call left off. */
    public final DataInputStream openStream() {
        return this.input;
    }

    /** The payload written so far; still readable after release. */
    public final byte[] getData() {
        // toByteArray copies, so changes to the returned array do not reach the packet.
        return this.buffer == null ? new byte[0] : this.buffer.toByteArray();
    }

    public final void release() {
        // After this, getOutput and openStream return null.
        this.output = null;
        this.input = null;
    }
}
