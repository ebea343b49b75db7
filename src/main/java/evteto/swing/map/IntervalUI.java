package evteto.swing.map;

import jade.db.AceObject;
import javax.swing.JLabel;

/** SKELETON - to be filled. */
public class IntervalUI extends JLabel {
	public IntervalUI(float start, float end, String name) { }
	public String getName() { return null; }
	public void setAceObject(AceObject o) { }
}
