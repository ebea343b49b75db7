package evteto.swing.map;

import jade.db.AceObject;

/** SKELETON - to be filled. */
public class Locus extends AbstractMapPoint {
	public Locus(String name, float pos, float error, AceObject obj) { }
	public AceObject getAceObject() { return null; }
}
