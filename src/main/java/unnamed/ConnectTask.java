/*
 * Runs on its own thread to open a socket to serverUrl, trying up to 15 times with a 2-second
 * pause between failures. On success it stores the streams on the client, marks it connected,
 * starts the sender and MessageReader threads, records the connect time and sends an opening
 * packet. If every attempt fails and a failure action is set, it disconnects and runs that action.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectTask implements Runnable {
	private final String serverUrl;
	private final NetworkClient connection;

	ConnectTask(NetworkClient networkClient, String url) {
		this.connection = networkClient;
		this.serverUrl = url;
	}

	public final void run() {
		int i = 0;
		// The loop also stops if the client is already marked connected.
		while ((i < 15) && (!this.connection.connected))
			try {
				NetworkClient.setSocket(this.connection, (SocketConnection) Connector.open(this.serverUrl));
				NetworkClient.setOutput(this.connection,
						(NetworkClient.getSocket(this.connection)).openDataOutputStream());
				this.connection.inputStream = (NetworkClient.getSocket(this.connection))
						.openDataInputStream();
				this.connection.connected = true;
				new Thread(NetworkClient.getSenderTask(this.connection)).start();
				this.connection.receiverThread = new Thread(new MessageReader(this.connection));
				this.connection.receiverThread.start();
				this.connection.connectedAt = System.currentTimeMillis();
				NetworkClient.sendPacket(this.connection, new Packet((byte) -27));
				break;
			} catch (Exception connectError) {
				connectError.printStackTrace();
				System.out.println(new StringBuffer().append("Retry connection ").append(i).toString());
				++i;
				try {
					Thread.sleep(2000L);
				} catch (InterruptedException sleepInterrupted) {
					sleepInterrupted.printStackTrace();
				}
			}
		// A failure is acted on only when onFailure is set.
		if ((!this.connection.connected) && (this.connection.onFailure != null)) {
			this.connection.disconnect();
			this.connection.onFailure.execute();
		}
	}
}
