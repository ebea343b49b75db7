package jade.db;

/**
 * Replaces the AceAccessorFacade of the JADE library (not served by any registry): pages through
 * the objects that a find query gives.
 */
public class AceAccessorFacade {
	private JSAceAccessor accessor;

	public AceAccessorFacade(AceAccessor accessor) {
		this.accessor = (JSAceAccessor) accessor;
	}

	/** Sends the find query, then lists count of its objects from the first (counted from 0). */
	public AceObject[] getAceObjects(String findQuery, int first, int count) {
		synchronized (accessor) {
			accessor.request(findQuery);
			return accessor.list(accessor.request("list -b " + first + " -c " + count));
		}
	}
}
