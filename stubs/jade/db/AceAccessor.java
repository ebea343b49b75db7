package jade.db;

/**
 * Replaces the AceAccessor interface of the JADE library (not served by any registry): the calls
 * the project makes on an AceDB accessor. JSAceAccessor implements it.
 */
public interface AceAccessor {
	/** the status word that the gateway puts before every reply */
	String OK = "OK";

	/** The object with its tree, or null when there is none. */
	AceObject fetch(String cls, String name);

	/** The number of objects of the class whose names match the pattern (* and ?). */
	int count(String cls, String pattern);

	/** The objects of the class whose names match the pattern, without their trees. */
	AceObject[] find(String cls, String pattern);
}
