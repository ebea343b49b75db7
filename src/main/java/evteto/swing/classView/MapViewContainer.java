/*
 * Builds a frame whose scrollable content has three parts: a west strip, a center row of map views
 * and an east scale pane. The west strip holds a vertical control panel (a marker/locator grid,
 * and optionally a range control) and the left scale pane. The locator, range control and scales
 * are created on their first show and afterwards only toggled visible. addPanel wraps each map
 * view with name labels and, when a menu bar is set, registers a View checkbox for it;
 * removePanels clears the views and hides the optional parts. setMapControl wires one MapControl
 * into the locator, range control and both scales, so all of these must already exist when it is
 * called.
 */
package evteto.swing.classView;

import evteto.swing.map.LocusPanel;
import evteto.swing.map.MapCartoon;
import evteto.swing.map.MapControl;
import evteto.swing.map.MapScale1;
import evteto.swing.map.RangeControlPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *  A JFrame container for map views
 *
 */

public class MapViewContainer extends JFrame{

  /**
   * Set by setMarker and null until then; markerPanel wraps it between two labels.
   */
  private LocusPanel marker = null;
  private JPanel markerPanel = null;
  private MapCartoon locator = null;
  private JPanel locatorPanel = null;
  /**
   * One-row, two-column grid holding markerPanel and locatorPanel in the order they are added;
   * showControlPanel shows or hides it as a whole.
   */
  private JPanel markerAndLocatorPanel = null;
  private RangeControlPanel rangeControl =null;
  /**
   * Vertical box in the west strip: the marker/locator grid first, then the range control once it
   * is first shown.
   */
  private JPanel controlPanel =null;
  private MapScale1 leftScale;
  private  MapScale1 rightScale;
  /**
   * Both scale panes hold only their labels until a MapScale1 is added by the matching scale
   * setter, and both start hidden.
   */
  private JPanel scalePane1;
  private JPanel scalePane2;
  /**
   * Horizontal box where each map view from addPanel is placed next to the previous one.
   */
  private JPanel container = null;
  /**
   * Null until setMapMenuBar succeeds; addPanel and removePanels skip all menu updates while it is
   * null.
   */
  private MapViewContainerMenuBar menubar = null;
  /**
   * The shared map control from setMapControl, returned by getMapControl; null before that call.
   */
  private MapControl control = null;

  public MapViewContainer() {
    initialize();
  }

  public MapViewContainer(String title) {
    super.setTitle(title);
    initialize();
  }

  private void initialize() {
    // The whole pane is wrapped in a JScrollPane at the end, so the side strips and the 600x500
    // container can scroll when the frame is smaller.
    JPanel pane = new JPanel();
    pane.setLayout( new BorderLayout() );
    
    //marker and locator panel
    //**************************
    pane.setBorder(BorderFactory.createRaisedBevelBorder());

    controlPanel = new JPanel();
    controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.Y_AXIS));
    controlPanel.setBorder(BorderFactory.createRaisedBevelBorder());

    markerAndLocatorPanel = new JPanel();
    markerAndLocatorPanel.setLayout(new GridLayout(1, 2));
    // Preferred size for the grid: 90 wide and 300 high, split between two equal columns.
    markerAndLocatorPanel.setPreferredSize(new Dimension(90, 300));
    controlPanel.add(markerAndLocatorPanel);

    //scale panel
    //********************
    scalePane1 = new JPanel();
    // The CENTER slot stays empty here; setLeftMapScale and setRightMapScale fill it with a
    // MapScale1 on first show.
    scalePane1.setLayout( new BorderLayout() );
    scalePane1.add( getLabel("Scale"), BorderLayout.NORTH );
    scalePane1.add( getLabel("Scale"), BorderLayout.SOUTH );
  
    scalePane2 = new JPanel();
    scalePane2.setLayout( new BorderLayout() );
    scalePane2.add( getLabel("Scale"), BorderLayout.NORTH );
    scalePane2.add( getLabel("Scale"), BorderLayout.SOUTH );

    //Map Container Panel
    //****************************************************
    container = new JPanel();
    container.setLayout( new BoxLayout(container, BoxLayout.X_AXIS) );
    container.setBorder( BorderFactory.createEtchedBorder() );
    container.setPreferredSize( new Dimension(600, 500) );

    JPanel westPane = new JPanel();
    westPane.setLayout( new BoxLayout(westPane, BoxLayout.X_AXIS) );
    westPane.add(controlPanel);
    westPane.add(scalePane1);

    pane.add(westPane, BorderLayout.WEST);
    // Scale panes start hidden and are revealed by the scale setters or by the Left/Right Scale
    // checkboxes of the View menu.
    scalePane1.setVisible(false);
    pane.add( container, BorderLayout.CENTER );
    pane.add(scalePane2, BorderLayout.EAST);
    scalePane2.setVisible(false);
    getContentPane().add( new JScrollPane(pane), BorderLayout.CENTER);
    // Base title; SequenceMapView appends the map name to it, and removePanels resets it.
    setTitle("Map View: ");
  }

  /**
   * Add a JPanel (the map view) to the container
   */

  public void addPanel(String name, JPanel comp){
    // Each view gets its own framed wrapper with its name above and below; the View checkbox hides
    // this wrapper, not comp itself.
    JPanel p = new JPanel();
    p.setLayout( new BorderLayout() );
    p.setBorder( BorderFactory.createEtchedBorder() );
    p.add( getLabel(name), BorderLayout.NORTH );
    p.add( getLabel(name), BorderLayout.SOUTH );

    // A preferred size wider than the 600-wide container lets the inner JScrollPane scroll across
    // the view.
    comp.setPreferredSize(new Dimension(1000, 400));
    p.add( new JScrollPane(comp), BorderLayout.CENTER);

    container.add( p );

    if( menubar != null ){
        // The checkbox starts selected, matching the wrapper, which is already visible.
        menubar.addViewMenuItem(name, p);
        menubar.showViewMenu(true);
    }

    // Invalidate followed by validate re-runs layout, so the new wrapper appears without waiting
    // for a resize.
    container.invalidate();
    validate();
    repaint();
  }

  /**
   * Remove JPanels from this container
   */

  public void removePanels(){
    container.removeAll();
    container.invalidate();
    // Hides the locator, range control, marker/locator grid and both scales; the components are
    // kept, so later shows reuse them.
    showControlPanel(false);
    setRightMapScale(false);
    setLeftMapScale(false);
    if(menubar != null){
      // Keeps the first two Items entries, which are the Left/Right Scale checkboxes added by
      // setMapMenuBar, and drops the per-view entries.
      menubar.removeViewItems();
      menubar.showViewMenu(false);
    }
    
    setTitle("Map View: ");
    validate();
    repaint();
  }

  /**
   * Set the menu bar for this container
   *@param menubar    the input menu bar; expected to be a MapViewContainerMenuBar
   */

  public void setMapMenuBar( JMenuBar menubar ){
    // For any other JMenuBar the cast throws ClassCastException; the error is printed and neither
    // this.menubar nor the frame's menu bar changes.
    try{
        this.menubar = (MapViewContainerMenuBar)menubar;
        // These two checkboxes come first in the Items menu, and removeViewItems relies on that
        // when it keeps the first two entries.
        this.menubar.addViewMenuItem("Left Scale", scalePane1);
        this.menubar.addViewMenuItem("Right Scale", scalePane2);
        setJMenuBar(menubar);
    }
    catch(ClassCastException e){
        System.err.println("MapViewContainer.setMapMenuBar(): " + e);
    }
  }

  /**
   * Builds a default bar with File, View and Help in that order; setViewMenu must run first
   * because addViewMenuItem uses the Items menu it creates.
   */
  public void setMapMenuBar(){
    MapViewContainerMenuBar menubar = new MapViewContainerMenuBar(this);
    menubar.setFileMenu();
    menubar.setViewMenu();
    menubar.setHelpMenu();
    setMapMenuBar( menubar );
  }
  
  /**
   * Returns a fresh label on each call because a Swing component has only one parent; every panel
   * needs its own north and south copies.
   */
  private JLabel getLabel(String label){
    JLabel labelComp = new JLabel(label);
    labelComp.setBorder(BorderFactory.createEtchedBorder());
    labelComp.setForeground(Color.black);
    labelComp.setHorizontalAlignment( JLabel.CENTER);
    labelComp.setFont(new Font("Dialog", Font.PLAIN, 10));
    return labelComp;
  }

  /**
   * Set marker panel
   */

  public void setMarker(LocusPanel panel){
    // Each call wraps the given panel and appends another cell to the grid, so a second call adds
    // a new cell rather than replacing the first.
    marker = panel;
    markerPanel = new JPanel();
    markerPanel.setLayout( new BorderLayout() );
    markerPanel.add( getLabel("Marker"), BorderLayout.NORTH);
    markerPanel.add( getLabel("Marker"), BorderLayout.SOUTH);

    marker.setPreferredSize( new Dimension(50, 500) );
    marker.setBorder(BorderFactory.createEtchedBorder());
    markerPanel.add( panel, BorderLayout.CENTER);
    markerAndLocatorPanel.add( markerPanel );
  }

  /**
   * Show a locator panel or not
   */

  public void setMapCartoon(boolean show){
    if(show){
      // The first show builds the locator and adds it to the grid; later shows only make it
      // visible again, so at most one locator is created.
      if(locator == null){
        locator = new MapCartoon();
        locatorPanel = new JPanel();
        locatorPanel.setLayout( new BorderLayout() );
        locatorPanel.add( getLabel("Locator"), BorderLayout.NORTH);
        locatorPanel.add( getLabel("Locator"), BorderLayout.SOUTH);
        locator.setBorder(BorderFactory.createEtchedBorder());
        locatorPanel.add( locator, BorderLayout.CENTER);
        markerAndLocatorPanel.add( locatorPanel );
        markerAndLocatorPanel.invalidate();
        validate();
      }
      else{
        locatorPanel.setVisible(true);
      }
    }
    else{
      // Hiding before any show finds locatorPanel null and creates nothing.
      if(locatorPanel != null){
          locatorPanel.setVisible(false);
      }
    }
  }

  /**
   * Set a range control panel
   */

  public void setRangeControl( boolean show ){
    if(show){
        if(rangeControl == null){
            // Built once and appended below the marker/locator grid in controlPanel; every later
            // call only changes its visibility.
            rangeControl = new RangeControlPanel();
            
            //should put this in the constructor of RangeControlPanel
            //otherwise change its structure carefully
            rangeControl.setBorder(BorderFactory.createEtchedBorder());
            
            rangeControl.setPreferredSize(new Dimension(90, 120));
            controlPanel.add( rangeControl );
            controlPanel.invalidate();
            validate();
        }
        rangeControl.setVisible(true);
    }
    else{
        if(rangeControl != null){
            rangeControl.setVisible(false);
        }
    }
  }

  /**
   * Set the left map scale
   */

  public void setLeftMapScale( boolean show){
      if(show){
          // The MapScale1 goes into CENTER between the two Scale labels; setMapControl later sets
          // its range.
          if(leftScale == null){
              leftScale = new MapScale1();
              leftScale.setPreferredSize(new Dimension(50, 500) );
              leftScale.setBorder(BorderFactory.createEtchedBorder());
              scalePane1.add( leftScale, BorderLayout.CENTER);
              scalePane1.setVisible(true);
          }
          else{
              scalePane1.setVisible(true);
          }
      }
      else{
          if(scalePane1 != null){
              scalePane1.setVisible(false);
          }
      }
  }

  /**
   * Set the right map scale
   */

  public void setRightMapScale( boolean show ){
    if(show){
      // Same steps as setLeftMapScale, applied to the east pane.
      if(rightScale == null){
        rightScale = new MapScale1();
        rightScale.setPreferredSize( new Dimension(50, 500) );
        rightScale.setBorder(BorderFactory.createEtchedBorder());
        scalePane2.add(rightScale, BorderLayout.CENTER);
        scalePane2.setVisible(true);
      }
      else{
          scalePane2.setVisible(true);
      }
    }
    else{
      if(scalePane2 != null){
        scalePane2.setVisible(false);
      }
    }
  }

  /**
   * Show a control panel
   */

  public void showControlPanel(boolean show){
      // The locator and range control are created here on the first show, so this call with true
      // must come before setMapControl, as must setLeftMapScale(true) and setRightMapScale(true).
      setMapCartoon(show);
      setRangeControl(show);
      // Hides or shows the grid as a whole, including any marker given to setMarker.
      markerAndLocatorPanel.setVisible(show);
  }

  /**
   * Set a general MapControl
   */

  public void setMapControl(MapControl c){
      // The locator, both scales and the range control all take their map or control from this one
      // control; the locator and scales are also registered as its property change listeners, so
      // they follow its later changes.
      control = c;
      locator.setMap(control.getMap());
      locator.setMapControl(control);
      rangeControl.setMapControl(control);
      leftScale.setRange(control.getMap());
      rightScale.setRange( control.getMap() );

      control.addPropertyChangeListener( locator );
      control.addPropertyChangeListener( leftScale );
      control.addPropertyChangeListener( rightScale );
  }
  
  public MapControl getMapControl(){
      return control;
  }

  /**
   * Manual check: shows every optional part and a default menu bar, with no map control and no
   * views.
   */
  public static void main(String[] args){
    MapViewContainer container = new MapViewContainer("A Test");
    container.addWindowListener( new WindowAdapter(){
                public void windowClosing( WindowEvent e ){
                    System.exit( 0 );
                }
            } );
    container.setMapCartoon(true);
    container.setRangeControl(true);
    container.setLeftMapScale(true);
    container.setRightMapScale(true);
    container.setMapMenuBar();
    container.setSize(800, 600);
    container.setVisible(true);
  }
}
