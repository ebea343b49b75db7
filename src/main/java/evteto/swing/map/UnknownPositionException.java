package evteto.swing.map;

/**
 * Checked exception thrown by map range accessors such as getStartF, getEndF and getExtendF.
 */
public class UnknownPositionException extends Exception
{

	/**
	 * Construct a new UnknownPositionException with no detail message.
	 */
	public UnknownPositionException()
	{
		super();
	}

	/**
	 * Constructs a new UnknownPositionException with a detail message
	 */
	public UnknownPositionException(String s)
	{
		super(s);
	}
}
