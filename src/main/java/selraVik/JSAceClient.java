package selraVik;

import java.io.IOException;

/** SKELETON - to be filled. */
public class JSAceClient {
	public static final String HELLO = "HELLO";
	public static final String ENCORE = "ENCORE";
	public static final String ACESERV_MSGENCORE = "ACESERV_MSGENCORE";
	public JSAceClient(String host, int port) { }
	public void talk(String query) throws IOException { }
	public void verify(String user, String pwd) throws IOException { }
	public String getMessage() { return null; }
	public String getMsgType() { return null; }
}
