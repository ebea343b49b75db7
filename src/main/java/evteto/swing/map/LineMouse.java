package evteto.swing.map;

import java.awt.event.MouseAdapter;

/** SKELETON - to be filled. */
public class LineMouse extends MouseAdapter {
	public LineMouse(LocusUI ui, MapPointDisplay d) { }
}
