package evteto.swing.sequence;

import evteto.swing.map.DisplayControl;
import evteto.swing.map.DisplayModel;
import evteto.swing.map.DisplayPopup;
import evteto.swing.map.DownKnob;
import evteto.swing.map.Knob;
import evteto.swing.map.LineMouse;
import evteto.swing.map.LocusLayout;
import evteto.swing.map.LocusUI;
import evteto.swing.map.MapPointDisplay;
import evteto.swing.map.MapRange;
import evteto.swing.map.SmartLocusLayout;
import evteto.swing.map.UnknownPositionException;
import evteto.swing.map.UpKnob;
import evteto.swing.util.Magnifier;
import evteto.swing.util.Zoomable;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Dimension2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class is used to display genomic clones. A List of
 * Clones is used to keep all the clones. It implements
 * <code>MapPointDisplay</code> for the its parent to control
 * its behavior. Keep in mind the parent should always refer
 * to the interface instead of the object you need.
 *
 * The implementation makes no assuming about the scale of the
 * clone mapping position. No matter it is millibase, centimorgan
 * of any other unit, it will display it truthfully as is.
 *
 * If a popup menu is set, it opens on the popup trigger of the
 * mouse. Refer to <code>DisplayPopup</code> for details.
 *
 * Its parent can set the range this display going to show by
 * calling setRange.
 *
 */

public class CloneDisplay extends JPanel implements MapPointDisplay, Zoomable,
       MouseListener {

  private CloneControl control  = null;
  private List clones           = null;
  private List assClones        = null;
  // The clones are assumed to be displayed by their name.
  private LocusUI[] names       = null;
  // The range this display is asked to show.
  private MapRange range        = null;
  private boolean   cShown     = true;

  private String  mouseInName   = null;
  // Padding to the edges of the panel.
  private final float xPadding = 10;
  private final float yPadding = 10;
  // Clone symbol width. It uses vertical line.
  private final float CLONE_WIDTH = 10;
  // the column to display clones in vertical (Y axis)
  private final int TOTAL_COLUMN = 4;
  // The relationship (pixel per map unit) between the range and display space.
  private float rel;
  // The map position drawn at the top of the display.
  private float offset;
  // Horizontal position of the chromosome line
  private float verticalP;
  // Zoom out Rectangle area
  private Rectangle2D.Float zoom = null;
  // Knobs on the area
  private Knob upKnob   = null;
  private Knob downKnob = null;

  private DisplayPopup pop  = null;

  private LocusLayout layout    = null;
  private LocusLayout columnLayout      = null;
  private LocusLayout smartLayout       = null;

  private Magnifier mag         = null;
  public CloneDisplay() {
    initialize();
  }

  public CloneDisplay(CloneControl control) {
    initialize();
    setCloneControl(control);
  }

  public CloneDisplay(DisplayModel model) {
    initialize();
    setClones(Arrays.asList(model.getData()));
  }

  private void initialize() {
    // A null layout manager is used because the knobs and name labels are placed by hand with
    // setBounds.
    super.setLayout(null);
    super.addMouseListener(this);
    setKnobs();
    mag       = new Magnifier(this);

    // Initialize the names layout
    columnLayout      = new LocusLayout(CLONE_WIDTH,
      DisplayControl.NUMBER_PER_COLUMN,
      cShown, Color.lightGray);
    smartLayout       = new SmartLocusLayout(CLONE_WIDTH,
      DisplayControl.NUMBER_PER_COLUMN,
      cShown, Color.lightGray);
    layout        = columnLayout;

  }

  public DisplayPopup getPopup() {
    return pop;
  }

    private void setKnobs() {
	// Now uses up and down knob.
    upKnob = new UpKnob();
    downKnob  = new DownKnob();
	add(upKnob); add(downKnob);
	upKnob.setBounds(0,0, (int)CLONE_WIDTH, (int)CLONE_WIDTH);
	downKnob.setBounds(0, 0, (int)CLONE_WIDTH, (int)CLONE_WIDTH);
	// While initialize runs, control is still null, so the knobs are linked to the control later
	// in setCloneControl.
	if (control != null) { 
	  control.setKnobs(upKnob, downKnob);
	  upKnob.setDisplayControl(control);
	  downKnob.setDisplayControl(control);
	}
  }

  public void setCloneControl(CloneControl ctl) {
    control     = ctl;
    // The popup needs the control, so it is created here rather than in initialize.
    pop         = new DisplayPopup(this, control, "clone");

    setClones(control.getClones());
    assClones   = control.getAssignedClones();
    // One CLONE_WIDTH per clone column, plus one more before the
    // chromosome line.
    verticalP   = CLONE_WIDTH*(assClones.size()+1);
    
    // Adjust the Magnifier position
    mag.setVerTicalPosition(verticalP);
	// Adjust the sliders as well
	control.setKnobs(upKnob, downKnob);
	upKnob.setDisplayControl(control);
	downKnob.setDisplayControl(control);
  }

  public void setClones(List list) {
    clones = list;
  }

  public void setRange(MapRange r) {
    range = r;
    repaint();
  }

  public void setNameLayout(LocusLayout l) {
    layout = l;
    // The new layout takes over the current labels so they can be placed again.
    layout.setLocusUI(names);
    repaint();
  }

  public void setNameLayout(String name) {
    if (name.equalsIgnoreCase("columnLayout")) {
      setNameLayout(columnLayout);
    } else if (name.equalsIgnoreCase("smartLayout")) {
      setNameLayout(smartLayout);
    }
  }

  public void setConnectShown(boolean b) {
    cShown = b;
    columnLayout.setConnect(b);
    smartLayout.setConnect(b);
    repaint();
  }

  public boolean isConnectShown() {
    return cShown;
  }

  public void setShowNames(LocusUI[] l) {
    names = l;
    // All children are removed, so the knobs must be added back before the name labels.
    removeAll();
    add(upKnob); add(downKnob);

    if ( (names != null) && (names.length > 0) ) {
      for (int i=0; i<names.length; i++) {
        add(names[i]);
        // The starting bounds are only placeholders; the name layout sets the final positions.
        names[i].setBounds(0, 0, 40, 10);
        names[i].addMouseListener(new LineMouse(names[i], this));
      }
    }
    // They are positioned by the name layout
    layout.setLocusUI(names);
  }

  public void paintComponent(Graphics  g) {
    super.paintComponent(g);
    Graphics2D g2     = (Graphics2D) g;
    Dimension2D d2    = getSize();
    float w           = (float) d2.getWidth();
    float h           = (float) d2.getHeight();
    try { // The range may not be known
      // The top of the panel shows the range end; positions decrease going down. If the range is
      // unknown, the offset and scale from the last paint are kept.
      offset        = range.getEndF();
      // Pixels per map unit, leaving 20 pixels for the two paddings, e.g. a height of 620 and an
      // extent of 300 give 2.
      rel           = (h-20)/range.getExtendF();
    } catch (UnknownPositionException e) {
      System.err.println("CloneDisplay.paintComponent(): "+e);
    }

    g2.setPaint(Color.white);
    g2.fill(new Rectangle2D.Float(0,0,w,h));
    drawClones(g2, h);

    drawChromosome(g2, h);
    // Names are laid out just right of the chromosome line using the same offset and scale as the
    // clones.
    layout.drawNames(verticalP+5, h, offset, rel, g2);
    if (zoom != null) {
      g2.setPaint(Color.blue);
      g2.draw(zoom);
    }
  }

  /**
   * Draw Clone down to chromosome.
   * Each column of assigned clones gets its own x position.
   */
  private void drawClones(Graphics2D g2, float h) {
    if (assClones != null) {
      Clone clone = null;
      float x = 0;
      Iterator it = assClones.iterator();
      while (it.hasNext()) {
        List clones = (List) it.next();
        // Columns are drawn CLONE_WIDTH apart, starting at x = CLONE_WIDTH, to match verticalP.
        x += CLONE_WIDTH;
        Iterator iter = clones.iterator();
        while (iter.hasNext()) {
          clone = (Clone) iter.next();
          drawClone(clone, g2, x, h);
        } // while
      } // while
    }
  }

  /**
   * Draw one clone down to the chromosome
   */
  private void drawClone(Clone clone, Graphics2D g2, float x, float h) {
    MapRange range = clone.getMapRange();
    try {
      float s = range.getStartF();
      float e = range.getEndF();
      float p = clone.getPosition();
      // Map to pixel: y = (offset - value)*rel + yPadding, so larger map positions are drawn
      // higher up.
      float start = (offset - s)*rel+yPadding;
      float end   = (offset - e)*rel+yPadding;
      float pos   = (offset - p)*rel+yPadding;

      // Skip clones whose position is outside the visible area.
      if (pos < yPadding || pos > h-yPadding) return;
      
      // The clone under the mouse is drawn in red with a connector to the chromosome; the others
      // get an orange line and a short tick.
      if (clone.getName().equalsIgnoreCase(mouseInName)) {
        g2.setPaint(Color.red);
        g2.draw( new Line2D.Float(x, start, x, end) );
        g2.setPaint(Color.red);
        g2.draw( new Line2D.Float(x, pos, verticalP+5, pos) );
      } else {
        g2.setPaint(Color.orange);
        g2.draw( new Line2D.Float(x, start, x, end) );
        g2.setPaint(Color.black);
        g2.draw( new Line2D.Float(verticalP-5, pos, verticalP+5, pos) );
      }
    } catch (UnknownPositionException e) {
      System.err.println("CloneDisplay.drawClone(): "+e);
    }
  }

  private void drawChromosome(Graphics2D g2, float h) {
    float x = verticalP;
    g2.setColor(Color.lightGray);
    g2.draw( new Line2D.Float(x, yPadding, x, h-yPadding) );
    // Set up knobs position
    upKnob.setBounds( (int) (x-4), 2, (int)CLONE_WIDTH-2,
      (int)CLONE_WIDTH-2);
    downKnob.setBounds( (int) (x-4), (int)(h-yPadding), (int)CLONE_WIDTH-2,
      (int)CLONE_WIDTH-2);
  }

  public float getVerticalPosition() {
    return verticalP;
  }

  public void setZoom(Rectangle2D.Float zoom) {
    this.zoom = zoom;
  }

  public void doZooming() {
    if (zoom != null) {
      float inY = (float) zoom.getMinY();
      float outY = (float) zoom.getMaxY();
      // This inverts the map-to-pixel formula; the lower edge of the box (max Y) gives the smaller
      // map position.
      float start = offset-(outY-yPadding)/rel;
      float end  = offset-(inY-yPadding)/rel;
      MapRange r1 = new MapRange(start, end);
      // With a control the zoom goes through it so the model stays in step; otherwise only this
      // view's range changes.
      if (control != null)
        control.zoom(r1);
      else
        setRange(r1);
      // The box is cleared once it has been used, so a later call does nothing until a new box is
      // set.
      zoom = null;
    }
  }

  public void mouseReleased(MouseEvent event) {
    // The popup trigger is checked on both press and release because platforms differ on which
    // event carries it.
    if(event.isPopupTrigger()){
      doPopup(event);
    }
  }

  public void mouseEntered(MouseEvent event) {
  }

  public void mouseClicked(MouseEvent event) {
  }

  public void mousePressed(MouseEvent event) {
    if(event.isPopupTrigger()){
      doPopup(event);
    }
  }

  public void mouseExited(MouseEvent event) {
  }

  private void doPopup(MouseEvent e) {
    if (pop != null) {
      pop.show(this, e.getX(), e.getY());
    }
  }
  // Testing case.
    public static void main(String[]  args) {
        // Fetch clone data
	CloneFetcher   fetcher    =       new FileCloneFetcher("sequence_map_I");
	fetcher.fetchClone();
	// Set up DisplayControl
	CloneDisplay display  = new CloneDisplay();
	CloneControl    control   =       new CloneControl(display);
	MapRange        r         = new MapRange(0L, 7867L);
	display.setRange(r);
	// The fetcher must be set before setCloneControl, which reads the clones and column assignment
	// from the control.
	control.setCloneFetcher(fetcher);
	control.setMapRange(r);
	// Add control to display
	display.setCloneControl(control);
	JFrame  f     =       new JFrame("Clone Display: Chromosome I");
	f.addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e) {
		    System.exit(0);  }
	    });
	f.getContentPane().add(new JScrollPane(display), "Center");
	display.setSize(400,600);
	f.setSize(400, 600);
	f.setVisible(true);
    }

  public LocusLayout getNameLayout() {
    return layout;
  }

  public void setMouseInName(String name) {
    mouseInName = name;
    repaint();
  }
}
