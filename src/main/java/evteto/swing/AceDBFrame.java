package evteto.swing;

import java.util.Vector;
import javax.swing.JFrame;

/** SKELETON - to be filled. */
public class AceDBFrame extends JFrame {
	public AceModel getAceModel() { return null; }
	public Vector getNames() { return null; }
}
