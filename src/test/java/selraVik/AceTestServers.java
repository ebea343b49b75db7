package selraVik;

import java.net.Socket;

/**
 * Starts, once per test JVM, the AceDB server stand-in (acedb.AceServer) on its sample data with
 * the account guest:guest and a small part size, and the gateway JSAceServer pointed at it.
 */
public class AceTestServers {
	public static final int ACEDB_PORT = 23100;
	public static final int GATEWAY_PORT = 40000;
	/** answers longer than this many chars travel in ENCORE parts */
	public static final int PART_SIZE = 100;
	/**
	 * Guarded by the synchronized start, so test classes in one JVM share a single pair of servers
	 * on these fixed ports.
	 */
	private static boolean started = false;

	public static synchronized void start() throws Exception {
		if (started)
			return;
		Thread ace = new Thread(() -> {
			try {
				acedb.AceServer.main(new String[] { "-part", "" + PART_SIZE, "acedb/sample.ace", "" + ACEDB_PORT, "guest:guest" });
			} catch (Exception e) {
				System.out.println("AceTestServers: " + e);
			}
		});
		// Daemon threads do not keep the JVM alive after the tests.
		ace.setDaemon(true);
		ace.start();
		// The gateway connects to AceDB, so it starts only once that port accepts.
		waitFor(ACEDB_PORT);
		Thread gateway = new Thread(() -> new JSAceServer("localhost", ACEDB_PORT));
		gateway.setDaemon(true);
		gateway.start();
		waitFor(GATEWAY_PORT);
		started = true;
	}

	private static void waitFor(int port) throws Exception {
		// 200 retries of 50 ms, about 10 s; after that the last connect error is thrown.
		for (int i = 0; ; i++) {
			try {
				new Socket("localhost", port).close();
				return;
			} catch (Exception e) {
				if (i == 200)
					throw e;
				Thread.sleep(50);
			}
		}
	}
}
