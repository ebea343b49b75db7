package selraVik;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Talks to an AceDB server over one socket, opened on the first talk.
 * <p>
 * Protocol (the server's side is the stand-in acedb.AceServer): every message, either way, is a
 * header line "&lt;type&gt; &lt;n&gt;\n" (ASCII) followed by n bytes of UTF-8 text. Requests are
 * typed ACESERV_MSGREQ. HELLO is answered with a challenge; verify then sends
 * "&lt;user&gt; &lt;digest&gt;", the digest being MD5Test.getMD5 of (MD5Test.getMD5 of user and
 * password) and the challenge, and a refusal (ACESERV_MSGFAIL) throws UnknownUserException.
 * Every further request is one command. A reply typed ACESERV_MSGENCORE is one part of a longer
 * answer: the next part is asked for with ENCORE, and the last part has the type ACESERV_MSGOK
 * (ACESERV_MSGFAIL for an error).
 */
public class JSAceClient {
	public static final String HELLO = "HELLO";
	public static final String ENCORE = "ENCORE";
	public static final String ACESERV_MSGREQ = "ACESERV_MSGREQ";
	public static final String ACESERV_MSGOK = "ACESERV_MSGOK";
	public static final String ACESERV_MSGENCORE = "ACESERV_MSGENCORE";
	public static final String ACESERV_MSGFAIL = "ACESERV_MSGFAIL";

	private String host = null;
	private int port;
	/**
	 * Opened by the first talk and used for all later ones. After a refused verify it stays
	 * closed, and the client cannot talk again.
	 */
	private Socket socket = null;
	private DataInputStream in = null;
	private OutputStream out = null;
	/**
	 * The text and type of the last reply; null before the first talk.
	 */
	private String message = null;
	private String msgType = null;

	public JSAceClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/** Sends one request and reads the reply, whose text and type are then the message. */
	public void talk(String query) throws IOException {
		if (socket == null) {
			socket = new Socket(host, port);
			in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			out = new BufferedOutputStream(socket.getOutputStream());
		}
		byte[] text = query.getBytes(StandardCharsets.UTF_8);
		// The length counts UTF-8 bytes, not characters; "é" counts 2.
		out.write((ACESERV_MSGREQ + " " + text.length + "\n").getBytes(StandardCharsets.US_ASCII));
		out.write(text);
		out.flush();

		StringBuffer header = new StringBuffer();
		// The header is read byte by byte, so no byte of the reply is taken from the stream before
		// its length is known.
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c == -1)
				throw new EOFException("AceDB server closed the connection");
			header.append((char) c);
		}
		// The type is everything before the last space. A length that is not a number throws
		// NumberFormatException.
		int pos = header.lastIndexOf(" ");
		byte[] reply = new byte[Integer.parseInt(header.substring(pos + 1))];
		// Blocks until all n bytes have come; it throws EOFException if the server closes first.
		in.readFully(reply);
		msgType = header.substring(0, pos);
		message = new String(reply, StandardCharsets.UTF_8);
	}

	/** Answers the challenge that HELLO got; throws UnknownUserException when refused. */
	public void verify(String user, String pwd) throws IOException {
		// The last talk must have been HELLO, so message holds the challenge.
		MD5Test md5 = new MD5Test();
		String hash = md5.getMD5(new String[] { user, pwd });
		talk(user + " " + md5.getMD5(new String[] { hash, message }));
		if (!msgType.equals(ACESERV_MSGOK)) {
			// A refused login closes the connection before the exception.
			socket.close();
			throw new UnknownUserException();
		}
	}

	public String getMessage() {
		return message;
	}

	public String getMsgType() {
		return msgType;
	}
}
