package evteto.swing.map;

/** SKELETON - to be filled. */
public class LocusDisplay extends LocusShow implements MapPointDisplay {
	public LocusDisplay(MapRange r) { }
	public LocusControl getLocusControl() { return null; }
	public void setModel(DisplayModel m) { }
	public void doSearch(String pattern) { }
	public void setRange(MapRange r) { }
	public void setNameLayout(String layout) { }
	public void setConnectShown(boolean show) { }
	public boolean isConnectShown() { return false; }
	public void setMouseInName(String name) { }
	public LocusLayout getNameLayout() { return null; }
}
