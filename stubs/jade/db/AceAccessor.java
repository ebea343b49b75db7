package jade.db;

/** SKELETON - to be filled. */
public interface AceAccessor {
	String OK = "OK";
	AceObject fetch(String cls, String name);
	int count(String cls, String pattern);
	AceObject[] find(String cls, String pattern);
}
