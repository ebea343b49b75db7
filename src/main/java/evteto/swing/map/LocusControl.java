package evteto.swing.map;

/** SKELETON - to be filled. */
public class LocusControl extends DisplayControl {
	public MapPointDisplay getDisplay() { return null; }
	protected void resetUI() { }
	public void updateUI() { }
}
