package evteto.swing.map;

import javax.swing.JPanel;

/** SKELETON - to be filled. */
public class LocusPanel extends JPanel {
	public LocusPanel(MapRange r) { }
	public void addLocus(LocusUI ui) { }
}
