package evteto.swing.map;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.ToolTipManager;

/**
 *  This class is a container contains IntervalPanels 
 *  in which IntervalUIs as be arranged to avoid collision
 *  of each other.
 */
public class IntervalContainer extends JPanel 
  implements PropertyChangeListener, MouseListener, MapZoom  {

// /////////////////////////////////////////////////////////////
//  Basic fields  
// /////////////////////////////////////////////////////////////

  private Vector panels = null;
  private Vector intervals = null;
  private float extend = 0;
  private MapRange range = null;
  private javax.swing.JPopupMenu popup = null;
  private MapControl control = null;

// /////////////////////////////////////////////////////////////  
//  Constructor Section
// /////////////////////////////////////////////////////////////

  /**
   * Constructor. Note: it is better to set the range.
   */
  public IntervalContainer () {
    initialize();
  }

  /**
   * Constructor, create a Container with given range.
   */
  public IntervalContainer (MapRange scale) {
    range = scale;
    initialize();
  }

// /////////////////////////////////////////////////////////////
//   Initialization: to initialize this this IntervalContainer
// /////////////////////////////////////////////////////////////

  /**
   * Initialize this object.
   */
  private void initialize () {
    addMouseListener (this);
    setLayout (new GridLayout (1, 0));
    // Always starts with one panel, so addInterval has a row to test before it creates new ones.
    IntervalPanel p = new IntervalPanel (range);
    panels = new Vector();
    intervals = new Vector();
    addIntervalPanel (p);
    // These delays are set on the shared ToolTipManager, so they change tooltips everywhere in the
    // application.
    ToolTipManager.sharedInstance().setInitialDelay(100);
    ToolTipManager.sharedInstance().setDismissDelay(10000);
    ToolTipManager.sharedInstance().setReshowDelay(500);

    // Set popup menu items
    setPopup();
  }

  /**
   * Set popup Menu items.
   */
  private void setPopup () {
    JPopupMenu pop = new JPopupMenu();
    JMenuItem  zoomOut = new JMenuItem ("Zoom Out");
    zoomOut.setFont (new Font("Dialog", Font.PLAIN, 11));
    ActionListener zoomOutListener = new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        if (control != null)
          control.reset();
      }
    };
    zoomOut.addActionListener (zoomOutListener);

    JMenuItem  clear = new JMenuItem ("Deselect");
    clear.setFont (new Font("Dialog", Font.PLAIN, 11));    
    clear.addActionListener (new ActionListener () {
        public void actionPerformed (ActionEvent e) {
          // Deselect resets every row's background; intervals marked yellow by a search are not
          // touched here.
          int size = panels.size();
          IntervalPanel p = null;
          for (int i = 0; i < size; i++) {
            p = (IntervalPanel)panels.elementAt(i);
            p.resetBackground();
          }
        }
      });

    JMenuItem search = new JMenuItem ("Search");
    search.setFont (new Font ("Dialog", Font.PLAIN, 11));
    search.addActionListener (new ActionListener () {
        public void actionPerformed (ActionEvent e) {
          String str = JOptionPane.showInputDialog (IntervalContainer.this,
                                                    "Search for ...",
                                                    "Interval Search",
                                                    JOptionPane.QUESTION_MESSAGE);
          if (str == null || str.length() == 0) {
          }                            
          else
            doSearch (str);
          
        }
      });
    
// //////////////////////////////////////////////////
//   Add menuItems
// //////////////////////////////////////////////////  
    pop.add (zoomOut);
    pop.add (new JSeparator());
    pop.add (clear);
    pop.add (new JSeparator());
    pop.add (search);
    setPopup (pop);
  }  

  /**
   * Initiate search process
   */
  public void doSearch (String s) {
    int size = intervals.size();
    IntervalUI ui = null;
    String name = null;
    // The search ignores case and matches substrings. For example, "val2" marks "Interval2".
    s = s.toLowerCase();
    for (int i = 0; i < size; i++) {
      ui = (IntervalUI)intervals.elementAt (i);
      name = ui.getName().toLowerCase();
      if (name.indexOf (s) > -1) {
        ui.setBackground (Color.yellow);
      }  
    }
  }

  /**
   * Set PopupMenu.
   */
  public void setPopup (JPopupMenu pop) {
    this.popup = pop;
  }

// /////////////////////////////////////////////////////////////  
//   Add/ Set Sections
// /////////////////////////////////////////////////////////////

  /**
   * Add an IntervalPanel
   */
  public void addIntervalPanel (IntervalPanel p) {
    panels.addElement (p);
    this.add (p);
  }

  /**
   * Add an interval to the container. Case the given
   * IntervalUI is occupied, it will be set to the next 
   * neighbouring row.
   * @return true, while adding operation is successful.
   */
  public boolean addInterval (IntervalUI intervalUI) {
    // Every interval is kept for search even before a row is chosen for it.
    intervals.add (intervalUI);
    IntervalPanel p = null;
    boolean added = false;
    int size = panels.size();
    // Each interval goes to the first row with room for it, so the order of adding decides the
    // rows. In the demo, Interval3 overlaps Interval1 and Interval2 and goes to a second row.
    for (int i = 0; i < size; i++) {
      p = (IntervalPanel)panels.elementAt (i);
      if (p.checkAdding (intervalUI)) {
        p.addInterval (intervalUI);
        added = true;
        break;
      } 
    }
    // No row had room, so a new row is added; the result is therefore always true.
    if (added == false) {
      p = new IntervalPanel (this.range);
      p.setMapControl (control);
      p.addInterval (intervalUI);
      addIntervalPanel (p);
      added = true; // so it is always TRUE
    }
    return added;
  }
  
// /////////////////////////////////////////////////////////////  
//  Event handler Section
// /////////////////////////////////////////////////////////////
  
  /**
   * Passes a changed "range" property on to all panels.
   */
  public void propertyChange (PropertyChangeEvent event) {
    // Only a "range" event is handled, and its name is checked ignoring case. The new value must
    // be a MapRange, or the cast throws ClassCastException.
    if (event.getPropertyName().equalsIgnoreCase ("range")) {
      MapRange r = (MapRange)event.getNewValue();
      range = r;
      IntervalPanel p = null;
      int size = panels.size();
      for (int i = 0; i < size; i++) {
        p = (IntervalPanel)panels.elementAt(i);
        p.setRange (r);
      }
    } else {
      return;
    }
  }
    
// ///////////////////////////////////////////////////////////////////////////
//  Demo Section
// ///////////////////////////////////////////////////////////////////////////

  /**
   * Main method to run this class directory in java
   */
  public static void main (String[] args) {
    JFrame f = new JFrame ("IntervalContainer Test");
    f.addWindowListener (new WindowAdapter() {
      public void windowClosing (WindowEvent e) {
        System.exit(0);
      }
    });

    IntervalContainer intervals = new IntervalContainer (
                                     new MapRange (0f, 50f));
    IntervalUI i1 = new IntervalUI (2f, 20f, "Interval1");
    IntervalUI i2 = new IntervalUI (21.3f, 35f, "Interval2");
    IntervalUI i3 = new IntervalUI (10f, 25.9f, "Interval3");
    IntervalUI i4 = new IntervalUI (40f, 50f, "Interval4");
    IntervalUI i5 = new IntervalUI (45f, 50f, "Interval5");

    intervals.addInterval (i1);
    intervals.addInterval (i2);
    intervals.addInterval (i3);
    intervals.addInterval (i4);
    intervals.addInterval (i5);

    f.getContentPane().add (intervals, BorderLayout.CENTER);
    f.setSize (150, 200);
    f.setVisible (true);
  }

  /**
   * If the mouse has been released, keys be pressed.
   */
  public void mouseReleased (MouseEvent event) { 
    // The popup check is done on both press and release, because the popup trigger comes on press
    // on some platforms and on release on others.
    if (event.isPopupTrigger() && popup != null)
      popup.show (this, event.getX(), event.getY()); 
  }
  
  /**
   * if the mouse has been clicked, named keys has been pressed and released.
   */
  public void mouseClicked (MouseEvent event) { 
  }

  /**
   * if the mouse has been entered. 
   */
  public void mouseEntered(MouseEvent event)  { }

  /**
   * if the mouse has been pressed. 
   */
  public void mousePressed (MouseEvent event) { 
    if (event.isPopupTrigger() && popup != null)
      popup.show (this, event.getX(), event.getY());
  }

  /**
   * if the mouse has been exited. 
   */
  public void mouseExited  (MouseEvent event) { }

// /////////////////////////////////////////////////////////////////////////////
//   ZoomListener
// /////////////////////////////////////////////////////////////////////////////
  /**
   * Change X range.
   * @param step change number, positive value means "zoom in", and negative value, "zoom out"
   */
  public void horizontalZoom (int step) {
    IntervalPanel p = null;
    for (int i = 0; i < panels.size(); i++) {
      p = (IntervalPanel)panels.elementAt(i);
      // The height is always set to 500 whatever the step, and a large negative step can make the
      // width negative.
      p.setSize (new Dimension (p.getWidth() + step, 500));
    }
    doLayout();
    invalidate();
  }

  /**
   * Vertical zoom is not supported; does nothing.
   */
  public void verticalZoom (int step) {
  }
// /////////////////////////////////////////////////////////////////////////////
//    Delegate Method
// /////////////////////////////////////////////////////////////////////////////
  public void setMapControl (MapControl c) {
    // Panels that exist now get the control here; rows created later by addInterval get it there.
    control = c;
    IntervalPanel p = null;
    for (int i = 0; i < panels.size(); i++) {
      p = (IntervalPanel)panels.elementAt(i);
      p.setMapControl (c);
    }
  }
}
