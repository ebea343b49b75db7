package evteto.swing.map;

import javax.swing.JPanel;

/**
 * A panel that shows the loci of a DisplayModel through its LocusControl.
 */
public abstract class LocusShow extends JPanel {
	/**
	 * The control that picks which loci the panel shows.
	 */
	public abstract LocusControl getLocusControl();
	/**
	 * Replaces the source of the loci.
	 */
	public abstract void setModel(DisplayModel m);
	/**
	 * Marks the shown loci whose names contain the pattern, and shows the hidden ones that do.
	 */
	public abstract void doSearch(String pattern);
}
