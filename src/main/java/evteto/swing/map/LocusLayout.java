package evteto.swing.map;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lays out the name labels of a display in columns of npc names, in position order from the top
 * (largest position) down, each column spread evenly over the height. When connecting lines are
 * shown, each point is joined to its name, in red for the name under the mouse.
 */
public class LocusLayout {
	protected LocusUI[] lUI = null;
	/**
	 * Orders labels by position, the largest first, as they are drawn from the top.
	 */
	protected Comparator comp = new Comparator(){
		public int compare(Object o1, Object o2){
			return Float.compare(((LocusUI)o2).getPosition(), ((LocusUI)o1).getPosition());
		}
	};
	protected float yPadding;
	protected boolean cShown;
	protected String mouseInName = null;
	protected Color cColor;
	/**
	 * Must be above 0, as it divides the label index.
	 */
	private int npc;

	public LocusLayout(float yPadding, int npc, boolean connect, Color c){
		this.yPadding = yPadding;
		this.npc = npc;
		cShown = connect;
		cColor = c;
	}

	public void setLocusUI(LocusUI[] l){
		lUI = l;
	}

	public void setConnect(boolean b){
		cShown = b;
	}

	public void setMouseInName(String n){
		mouseInName = n;
	}

	/**
	 * Places the labels right of x1 and draws the lines from x1 at each point's height, which is
	 * (offset - position)*rel + yPadding, as the display draws its points.
	 */
	public void drawNames(float x1, float h, float offset, float rel, Graphics2D g2){
		if(lUI == null) return;
		// A sorted copy, so the order the labels were given in is kept for the smart layout.
		LocusUI[] l = lUI.clone();
		Arrays.sort(l, comp);
		for(int j = 0; j < l.length; j++){
			int column = j / npc;
			// The last column may hold fewer names; they share the whole height as well.
			int inColumn = Math.min(npc, l.length - column * npc);
			// Columns are 40 pixels wide, the first 25 pixels right of x1.
			float x = x1 + 25 + column * 40;
			// For example, with h 220, 4 names in the last column get slots of 200 / 4 = 50
			// pixels, so the first is centred at 10 + 25 = 35.
			float y = yPadding + (j % npc + 0.5f) * (h - 2 * yPadding) / inColumn;
			// Each label is 10 pixels high and centred on y.
			l[j].setBounds((int)x, (int)y - 5, 40, 10);
			if(cShown){
				if(mouseInName != null && l[j].getName().equals(mouseInName))
					g2.setColor(Color.red);
				else
					g2.setColor(cColor);
				// This is the point's height on the line; the line runs from there to the label.
				float pos = (offset - l[j].getPosition()) * rel + yPadding;
				g2.draw(new Line2D.Float(x1, pos, x, y));
			}
		}
	}

	public String getName(){
		return "columnLayout";
	}
}
