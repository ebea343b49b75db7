package evteto.swing.map;

/**
 * A display panel of a map point.
 */
public interface MapPointDisplay {
	/**
	 * Each display follows the range currently shown and redraws only that part of the map.
	 */
	public void setRange(MapRange r);
	public void setNameLayout(String layout);
	public void setConnectShown(boolean show);
	public boolean isConnectShown();
	/*
	 * Set the name which is marked by a mouse
	 */
	public void setMouseInName(String name);
	public LocusLayout getNameLayout();
}
