package evteto.swing.map;

import javax.swing.JPanel;

/** SKELETON - to be filled. */
public abstract class LocusShow extends JPanel {
	public abstract LocusControl getLocusControl();
	public abstract void setModel(DisplayModel m);
	public abstract void doSearch(String pattern);
}
