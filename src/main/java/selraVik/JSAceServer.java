package selraVik;

import jade.db.AceAccessor;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts jade clients on a fixed port and gives each client its own thread and its own connection
 * to the Ace server.
 */
public class JSAceServer {
	
	private ServerSocket ss = null;
	private String host = null; // Ace server's host
	private int port; // Ace server's port
	/** port this server listens on for jade clients */
	private final int SERVER_PORT = 40000;
	
	private boolean debug = false;

	public static void main(String[] args) {
		
		if (args.length != 2) {
			System.out.println("Usage: java JSAceServer host port");
			System.exit(0);
		}
		
		String host = args[0];
		int port = Integer.parseInt(args[1]);
		
		new JSAceServer(host, port);
	}

	public JSAceServer(String host, int port) {

		this.host = host;
		this.port = port;
		
		try {
			ss = new ServerSocket(SERVER_PORT);
			if (debug)
				System.out.println("JSAceServer is listening...");
			// The constructor never returns while the server runs. Only an IOException from
			// binding or accepting ends this loop.
			while (true) {
				Socket s = ss.accept();
				Thread t = new JadeThread(this, s);
				t.start();
				if (debug)
					System.out.println("Get Connected from jade client.");
			}
		} catch(IOException e) {
			System.out.println("JSAceServer Constructor: " + e);
		}
	}
	
	/**
	 * Serves one jade client: connects to the Ace server when constructed,
	 * then in run() forwards each query line to it and sends the result back.
	 */
	static class JadeThread extends Thread {
		private Socket s;
		private LineNumberReader lnr;
		private PrintWriter pw;   // send
		private JSControl control;
		private final JSAceServer server;
		
		JadeThread(JSAceServer server, Socket s) {
			this.server = server;
			
			this.s = s;
			try {
				lnr = new LineNumberReader(new BufferedReader(new InputStreamReader(
						s.getInputStream())));
				pw = new PrintWriter(new OutputStreamWriter(s.getOutputStream()));
			} catch (IOException e) {
				System.out.println(e);
			}
			
			// Each client gets a separate JSControl, so Ace connections are never shared. If login
			// fails, only this client's connection is closed.
			control = new JSControl(server.host, server.port);
			try {
				control.initializeRequest("guest", "guest");
				send(AceAccessor.OK + " hello");
			} catch (UncheckedIOException e) {
				try {
					s.close();
				} catch (IOException e1) {
					System.out.println(e1);
				}
			}
		}
		
		/** Sends the length on one line, followed by the text itself. */
		private void send(String s) {
			char[] chars = s.toCharArray();
			int length = chars.length;
			// The length counts chars, not bytes. For "." the client gets the line "1" and then
			// the single char.
			pw.println(length);
			if (server.debug) System.out.println("Length in JSAceServer: " + length);
			pw.write(chars, 0, length);
			pw.flush();
		}
		
		/**
		 * Strips "//" comments from each line; a number given in an
		 * "Active Object" comment is put in front of the result.
		 */
		private String digest(String s) {
			StringBuffer buffer = new StringBuffer();
			
			LineNumberReader lnr = new LineNumberReader(new CharArrayReader(s.toCharArray()));
			String line = null;
			try {
				while ((line = lnr.readLine()) != null) {
					int pos;
					if ((pos = line.indexOf("//")) != -1) {
						int pos1;
						if ((pos1 = line.indexOf("Active Object")) != -1) {
							// The text between "//" and "Active Object" is taken as the number.
							// For example, "x // 3 Active Objects" puts "3 " at the front.
							String numberS = line.substring(pos+2, pos1).trim();
							// Inserting at 0 means that when several lines match, the last number
							// found comes first.
							buffer.insert(0, numberS + " ");
						}
						line = line.substring(0, pos);
					}
					// Every line ends in CRLF, even one that was only a comment, so such a line
					// leaves an empty line behind.
					line = line + "\r\n"; 
					buffer.append(line);
				}
			} catch (IOException e) {
				System.out.println(e);
			}
			return buffer.toString();
		}
		
		public void run() {
			
			String query;
			
			try {
				do {
					query = lnr.readLine();
					if (server.debug)
						System.out.println(query);
					// client closed the connection without sending quit
					if (query == null) {
						break;
					}
					if (query.length() == 4) {
						query += " ";
					}
					// list and show queries get the -j flag
					if (query.indexOf("list") != -1 || query.indexOf("show") != -1) {
						query += " -j";
					}
					control.request(query);
					String result = control.getMessage();
					result = digest(result);
					result = AceAccessor.OK + " " + result; 
					
					send(result);
					// A separate "." message follows each reply.
					send(".");
				} while (!query.trim().endsWith("quit"));
			} catch (IOException | UncheckedIOException e) {
				System.out.println(e);
			}
			
			// This is reached after quit, end of stream or a read error.
			try {
				lnr.close();
				s.close();
				if (server.debug)
					System.out.println("Client closed.");
			} catch (IOException e) {
				System.out.println("Thread: " + e);
			}
		}
	}
}
