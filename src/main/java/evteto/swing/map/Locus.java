package evteto.swing.map;

import jade.db.AceObject;

/**
 * A locus on a genetic map: a name, a position, the error of the position and, when it came from
 * AceDB, its AceObject (null otherwise).
 */
public class Locus extends AbstractMapPoint {
	private float error;
	private AceObject obj;

	/**
	 * obj is null for a locus that did not come from AceDB. The error is kept as given.
	 */
	public Locus(String name, float pos, float error, AceObject obj){
		super(name, pos);
		this.error = error;
		this.obj = obj;
	}

	public float getError(){
		return error;
	}

	public AceObject getAceObject(){
		return obj;
	}
}
