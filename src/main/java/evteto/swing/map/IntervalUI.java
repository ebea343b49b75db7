package evteto.swing.map;

import jade.db.AceObject;

import evteto.swing.OpenFrames;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * An interval of a map (a rearrangement) drawn as a bar with its name; a search marks a hit by
 * its background. A click on an interval that has an AceObject opens that object.
 */
public class IntervalUI extends JLabel {
	private float start;
	private float end;
	private String name;
	private AceObject obj = null;

	/**
	 * start and end are map positions in the units of the range they are drawn in.
	 */
	public IntervalUI(float start, float end, String name){
		super(name);
		this.start = start;
		this.end = end;
		this.name = name;
		// A JLabel is not opaque by default, and its background colour would not be painted.
		setOpaque(true);
		setBackground(new Color(153, 204, 255));
		setBorder(BorderFactory.createLineBorder(Color.gray));
		setFont(new Font("Dialog", Font.PLAIN, 9));
		setVerticalAlignment(SwingConstants.TOP);
		setToolTipText(name + ": " + start + " - " + end);
		addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e){
				// Without an AceObject a click opens nothing; the row's own listener still acts on
				// it.
				if(obj != null) OpenFrames.getInstance().show(obj);
			}
		});
	}

	/**
	 * This overrides Component.getName and returns the interval's name.
	 */
	public String getName(){
		return name;
	}

	public float getStart(){
		return start;
	}

	public float getEnd(){
		return end;
	}

	public void setAceObject(AceObject o){
		obj = o;
	}
}
