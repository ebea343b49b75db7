package selraVik;

import java.io.IOException;
import java.io.UncheckedIOException;

public class JSControl {
	private JSAceClient client = null;
	private String message = null;
	private boolean encore = false;
	private StringBuffer msgBuffer = null;
	private String user = null;
	private String pwd = null;
	private String host = null;
	private int port;
	private boolean debug = false;
	
	public JSControl(String host, int port) {
		this.host = host;
		this.port = port;
		
		client = new JSAceClient(host, port);
	}

	public void initializeRequest(String user, String pwd) {
		
		this.user = user;
		this.pwd = pwd;
		try {
			client.talk(JSAceClient.HELLO);
			client.verify(user, pwd);
		} catch(IOException e) {
			// connecting or logging in to the server failed
			System.out.println("Cannot establish connection: " + e);
			// A failed connection or login ends this request with an exception, not the process.
			throw new UncheckedIOException(e);
		} 

	}
	
	/** Reconnects to the Ace server with the stored user and password. */
	protected void reInitializeRequest() {
		client = new JSAceClient(host, port);
		
		initializeRequest(user, pwd);
	}

	private void setMessage(String msg) {
		message = msg;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The encore flag keeps msgBuffer alive across the recursive ENCORE calls, so all parts of one
	 * answer are joined. A failed talk reconnects and retries the same query, with no limit; a
	 * failed reconnect throws.
	 */
	public synchronized void request(String query) {
		if (!encore) {
			msgBuffer = new StringBuffer();
		}
		
		try {
			client.talk(query);
		} catch (Exception e) {
			reInitializeRequest();
			request(query);
			return;
		}
		
		// Each encore part adds one more level of recursion.
		if (client.getMsgType().equalsIgnoreCase(JSAceClient.ACESERV_MSGENCORE)) {
			encore = true;
			msgBuffer.append(client.getMessage());
			request(JSAceClient.ENCORE);
			return;
		} 
		
		encore = false;
		msgBuffer.append(client.getMessage());
		this.setMessage(msgBuffer.toString());
		
		if (debug)
			System.out.println("Message from server in JSControl: " + msgBuffer.toString());
	}
}
