package jade.db;

/** SKELETON - to be filled. */
public class AceObject {
	public String classe;
	public String classe() { return classe; }
	public String name() { return null; }
	public boolean isClass() { return false; }
	public AceObject right() { return null; }
	public AceObject down() { return null; }
	public AceAccessor accessor() { return null; }
	public String dump() { return null; }
	public Object[][] getTable(String table, String definition, String[] params, String types) { return null; }
}
