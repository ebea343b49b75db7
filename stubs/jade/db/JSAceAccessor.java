package jade.db;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Replaces the JSAceAccessor of the JADE library (not served by any registry): an AceAccessor
 * that talks to a selraVik.JSAceServer gateway. A query is one line; each message of the gateway
 * is a line with its length in chars, then the chars. A reply is "OK " and the answer, followed by
 * the message ".". Answers (from the AceDB stand-in acedb.AceServer, see there): find puts the
 * number of objects first; "list -j" gives a line ?Class?Name? per object; "show -j" gives per
 * object a line ?Class?Name?, then one line per root-to-leaf path of TAB-separated nodes, objects
 * separated by a blank line (the gateway adds -j to list and show). Requests are synchronized, so
 * several threads can share one accessor.
 */
public class JSAceAccessor implements AceAccessor {
	private BufferedReader in;
	private PrintWriter out;

	/** Connects to the gateway and reads its hello. */
	public JSAceAccessor(String host, int port) {
		try {
			Socket socket = new Socket(host, port);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream()));
			receive();
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot connect to " + host + ":" + port, e);
		}
	}

	/** Sends one query line. */
	public synchronized void write(String query) {
		out.println(query);
		out.flush();
	}

	/** Reads a reply and the "." after it; returns the reply without its leading "OK ". */
	public synchronized String read() {
		try {
			String reply = receive();
			receive();
			return reply.startsWith(OK + " ") ? reply.substring(OK.length() + 1) : reply;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private String receive() throws IOException {
		String length = in.readLine();
		if (length == null)
			throw new EOFException("The gateway closed the connection");
		char[] text = new char[Integer.parseInt(length.trim())];
		for (int n = 0, r; n < text.length; n += r)
			if ((r = in.read(text, n, text.length - n)) < 0)
				throw new EOFException("The gateway closed the connection");
		return new String(text);
	}

	synchronized String request(String query) {
		write(query);
		return read();
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** The objects of a "list -j" answer. */
	AceObject[] list(String answer) {
		List objects = new ArrayList();
		StringTokenizer lines = new StringTokenizer(answer, "\r\n");
		while (lines.hasMoreTokens())
			objects.add(new AceObject(lines.nextToken(), this));
		return (AceObject[]) objects.toArray(new AceObject[0]);
	}

	public synchronized int count(String cls, String pattern) {
		return Integer.parseInt(new StringTokenizer(request("find " + cls + " " + quote(pattern))).nextToken());
	}

	public synchronized AceObject[] find(String cls, String pattern) {
		request("find " + cls + " " + quote(pattern));
		return list(request("list"));
	}

	public synchronized AceObject fetch(String cls, String name) {
		request("find " + cls + " " + quote(name));
		List objects = AceObject.objects(request("show"), this);
		return objects.isEmpty() ? null : (AceObject) objects.get(0);
	}
}
