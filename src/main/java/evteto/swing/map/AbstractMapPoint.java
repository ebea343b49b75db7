/*
 * Holds a named map position, using Float.MAX_VALUE to mean no position is known yet, so
 * getPosition throws UnknownPositionException until setPosition or the two-argument constructor
 * supplies one; the error setter keeps nothing and the getter always returns zero.
 */
package evteto.swing.map;

public class AbstractMapPoint implements MapPoint
{
	private String name = null;
	private float position = Float.MAX_VALUE;
	
	public AbstractMapPoint()
	{
	}
	
	public AbstractMapPoint(String name, float pos)
	{ 
		this.name = name;
		this.position = pos;
	}
	
	public String getName() {
		return name;
	}
	
	public float getPosition() throws UnknownPositionException
	{
		if (position == Float.MAX_VALUE)
			throw new UnknownPositionException();
		return position;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setPosition(float position)
	{
		this.position = position;
	}
	
	public void setError(float err)
	{
	}
	
	public float getError()
	{
		return 0.0f;
	}
}
