package evteto.swing.map;

/**
  * A point on a map.
  */
public interface MapPoint{
	public String getName();
	/**
	 * This method often returns the counting from one end of a map, (e.g., centimorgan).
	  * It also could be a focus off a gel.
	  */
	public float getPosition() throws UnknownPositionException;
	public void setName(String name);
	public void setPosition(float position);
	public void setError(float error);
	public float getError();
}
