package jade.db;

/** SKELETON - to be filled. */
public class JSAceAccessor implements AceAccessor {
	public JSAceAccessor(String host, int port) { }
	public void write(String query) { }
	public String read() { return null; }
	public AceObject fetch(String cls, String name) { return null; }
	public int count(String cls, String pattern) { return 0; }
	public AceObject[] find(String cls, String pattern) { return null; }
}
