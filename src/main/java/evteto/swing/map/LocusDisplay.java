package evteto.swing.map;

import evteto.swing.util.Magnifier;
import evteto.swing.util.Zoomable;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * The loci column of a map view, built as CloneDisplay is for clones: a chromosome line with a
 * tick for each shown locus, the names beside it in columns or in the smart layout, a knob at each
 * end of the line to move the range, the DisplayPopup on the popup trigger, and zooming by a box
 * drawn with the Magnifier. Its LocusControl chooses the shown loci.
 */
public class LocusDisplay extends LocusShow implements MapPointDisplay, Zoomable {
	/**
	 * Made in the constructor, and the knobs and the popup refer to it.
	 */
	private LocusControl control = null;
	private LocusUI[] names = null;
	// The range this display is asked to show.
	private MapRange range = null;
	private boolean cShown = true;
	private String mouseInName = null;
	// Padding to the top and bottom edges of the panel.
	private final float yPadding = 10;
	private final float KNOB_WIDTH = 10;
	// Horizontal position of the chromosome line; a zoom box is started left of it.
	private final float verticalP = 30;
	// Pixels per map unit, and the map position drawn at the top.
	private float rel;
	private float offset;
	private Rectangle2D.Float zoom = null;
	private Knob upKnob = new UpKnob();
	private Knob downKnob = new DownKnob();
	private DisplayPopup pop = null;
	private LocusLayout layout = null;
	private LocusLayout columnLayout = null;
	private LocusLayout smartLayout = null;

	/**
	 * The order matters: the layouts must exist before setShowNames, which hands the labels to the
	 * current layout.
	 */
	public LocusDisplay(MapRange r){
		// The knobs and name labels are placed by hand with setBounds.
		setLayout(null);
		control = new LocusControl(this);
		// Control and knobs are wired both ways: the control sets their direction, and they move
		// its range.
		control.setKnobs(upKnob, downKnob);
		upKnob.setDisplayControl(control);
		downKnob.setDisplayControl(control);
		pop = new DisplayPopup(this, control, "locus");
		addMouseListener(new MouseAdapter(){
			// The popup trigger comes on press on some platforms and on release on others.
			public void mousePressed(MouseEvent e){
				if(e.isPopupTrigger()) pop.show(LocusDisplay.this, e.getX(), e.getY());
			}
			public void mouseReleased(MouseEvent e){
				if(e.isPopupTrigger()) pop.show(LocusDisplay.this, e.getX(), e.getY());
			}
		});
		new Magnifier(this);
		columnLayout = new LocusLayout(yPadding, DisplayControl.NUMBER_PER_COLUMN,
			cShown, Color.lightGray);
		smartLayout = new SmartLocusLayout(yPadding, DisplayControl.NUMBER_PER_COLUMN,
			cShown, Color.lightGray);
		layout = columnLayout;
		// At first only the knobs are children, and there are no labels.
		setShowNames(null);
		// The control starts on this range, so the loci of a model set later are shown at once.
		control.setMapRange(r);
	}

	public LocusControl getLocusControl(){
		return control;
	}

	public DisplayPopup getPopup(){
		return pop;
	}

	public void setModel(DisplayModel m){
		control.setModel(m);
	}

	public void doSearch(String pattern){
		control.doSearch(pattern);
	}

	public void setRange(MapRange r){
		range = r;
		repaint();
	}

	public void setNameLayout(String name){
		// An unknown name keeps the current layout.
		if(name.equalsIgnoreCase("columnLayout")) layout = columnLayout;
		else if(name.equalsIgnoreCase("smartLayout")) layout = smartLayout;
		// The new layout takes over the current labels so they can be placed again.
		layout.setLocusUI(names);
		repaint();
	}

	public LocusLayout getNameLayout(){
		return layout;
	}

	public void setConnectShown(boolean b){
		cShown = b;
		// Both layouts get the setting, so a later switch of layout keeps it.
		columnLayout.setConnect(b);
		smartLayout.setConnect(b);
		repaint();
	}

	public boolean isConnectShown(){
		return cShown;
	}

	public void setMouseInName(String name){
		mouseInName = name;
		repaint();
	}

	/**
	 * Shows these labels in place of the former ones.
	 */
	public void setShowNames(LocusUI[] l){
		names = l;
		// The old labels are removed and the knobs added back. Each new label gets its own
		// LineMouse.
		removeAll();
		add(upKnob);
		add(downKnob);
		if(names != null){
			for(int i = 0; i < names.length; i++){
				add(names[i]);
				names[i].addMouseListener(new LineMouse(names[i], this));
			}
		}
		layout.setLocusUI(names);
	}

	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		float w = getWidth();
		float h = getHeight();
		try{
			// The top shows the range end; positions decrease going down.
			offset = range.getEndF();
			rel = (h - 2 * yPadding) / range.getExtendF();
		}catch(UnknownPositionException e){
			System.err.println("LocusDisplay.paintComponent(): " + e);
		}
		g2.setPaint(Color.white);
		g2.fill(new Rectangle2D.Float(0, 0, w, h));
		g2.setPaint(Color.lightGray);
		g2.draw(new Line2D.Float(verticalP, yPadding, verticalP, h - yPadding));
		// The knobs are placed during painting as 8 by 8 squares: one at the top, one below the
		// end of the line.
		upKnob.setBounds((int)verticalP - 4, 2, (int)KNOB_WIDTH - 2, (int)KNOB_WIDTH - 2);
		downKnob.setBounds((int)verticalP - 4, (int)(h - yPadding), (int)KNOB_WIDTH - 2,
			(int)KNOB_WIDTH - 2);
		if(names != null){
			for(int i = 0; i < names.length; i++){
				// For example, with range end 100 and rel 2, position 40 is drawn at (100 - 40) *
				// 2 + 10 = 130.
				float y = (offset - names[i].getPosition()) * rel + yPadding;
				g2.setPaint(names[i].getName().equals(mouseInName) ? Color.red : Color.black);
				g2.draw(new Line2D.Float(verticalP - 5, y, verticalP + 5, y));
			}
		}
		// The names start 5 pixels right of the line, past the tick.
		layout.drawNames(verticalP + 5, h, offset, rel, g2);
		if(zoom != null){
			g2.setPaint(Color.blue);
			g2.draw(zoom);
		}
	}

	public float getVerticalPosition(){
		return verticalP;
	}

	/**
	 * No repaint here; the caller repaints while the box is dragged.
	 */
	public void setZoom(Rectangle2D.Float zoom){
		this.zoom = zoom;
	}

	/**
	 * Zooms to the map positions of the box drawn with the Magnifier, through the control.
	 */
	public void doZooming(){
		if(zoom != null){
			// The bottom of the box (MaxY) gives the smaller position. For example, with offset
			// 100 and rel 2, a box from y 30 to 70 zooms to 70-90.
			float start = offset - ((float)zoom.getMaxY() - yPadding) / rel;
			float end = offset - ((float)zoom.getMinY() - yPadding) / rel;
			control.zoom(new MapRange(start, end));
			// Cleared so the box is no longer drawn.
			zoom = null;
		}
	}
}
