package evteto.swing.map;

import jade.db.AceObject;

import evteto.swing.OpenFrames;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * The name label of a map point. It shows its out colour (black, or the search colour) while the
 * mouse is away and blue while the mouse is over it. A click on a label that has an AceObject
 * opens that object.
 */
public class LocusUI extends JLabel {
	private String name;
	private float position;
	private Color outColor = Color.black;
	/**
	 * The colour while the mouse is over the label; a search changes only outColor.
	 */
	private Color inColor = Color.blue;
	private AceObject obj = null;

	/**
	 * The label of a point; a Locus brings its AceObject along.
	 */
	public LocusUI(MapPoint p){
		// The position stays 0 when the point's position is unknown.
		this(p.getName(), 0);
		try{
			position = p.getPosition();
		}catch(UnknownPositionException e){
			System.err.println("LocusUI: " + e);
		}
		// Points other than Locus have no AceObject, so a click on their label opens nothing.
		if(p instanceof Locus) setAceObject(((Locus)p).getAceObject());
	}

	public LocusUI(String name, float pos){
		super(name);
		this.name = name;
		position = pos;
		setFont(new Font("Dialog", Font.PLAIN, 9));
		setForeground(outColor);
		addMouseListener(new MouseAdapter(){
			public void mouseEntered(MouseEvent e){
				setForeground(inColor);
			}
			public void mouseExited(MouseEvent e){
				setForeground(outColor);
			}
			public void mouseClicked(MouseEvent e){
				if(obj != null) OpenFrames.getInstance().show(obj);
			}
		});
	}

	/**
	 * This overrides Component.getName; the displays match this name against the name under the
	 * mouse.
	 */
	public String getName(){
		return name;
	}

	public float getPosition(){
		return position;
	}

	/**
	 * Applied at once as well, so the new colour shows even before the mouse leaves.
	 */
	public void setForeOutColor(Color c){
		outColor = c;
		setForeground(c);
	}

	public void setAceObject(AceObject o){
		obj = o;
	}
}
