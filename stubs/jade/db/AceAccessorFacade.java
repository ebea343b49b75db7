package jade.db;

/** SKELETON - to be filled. */
public class AceAccessorFacade {
	public AceAccessorFacade(AceAccessor accessor) { }
	public AceObject[] getAceObjects(String findQuery, int first, int count) { return null; }
}
