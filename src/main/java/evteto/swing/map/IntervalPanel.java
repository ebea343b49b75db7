package evteto.swing.map;

import javax.swing.JPanel;

/** SKELETON - to be filled. */
public class IntervalPanel extends JPanel {
	public IntervalPanel(MapRange r) { }
	public boolean checkAdding(IntervalUI ui) { return true; }
	public void addInterval(IntervalUI ui) { }
	public void setRange(MapRange r) { }
	public void setMapControl(MapControl c) { }
	public void resetBackground() { }
}
