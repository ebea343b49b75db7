package evteto.swing;

import jade.db.AceAccessor;
import java.util.Vector;

/** SKELETON - to be filled. */
public class AceModel {
	public AceAccessor getAccessor() { return null; }
	public void setAccessor(AceAccessor a) { }
	public Vector getCategory() { return null; }
	public void setCategory(Vector v) { }
	public static void main(String[] args) { }
}
