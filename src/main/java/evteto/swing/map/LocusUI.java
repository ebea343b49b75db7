package evteto.swing.map;

import jade.db.AceObject;
import java.awt.Color;
import javax.swing.JLabel;

/** SKELETON - to be filled. */
public class LocusUI extends JLabel {
	public LocusUI(MapPoint p) { }
	public LocusUI(String name, float pos) { }
	public String getName() { return null; }
	public float getPosition() { return 0; }
	public void setForeOutColor(Color c) { }
	public void setAceObject(AceObject o) { }
}
