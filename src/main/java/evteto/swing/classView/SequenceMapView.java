/*
 * Opens a map viewer for a named sequence map. Construction builds a MapViewContainer with its
 * menu bar and shows it empty, with controls, View and Help hidden. setName reads clones from a
 * file and wires a clone display, a clone control and a map control into the container. The applet
 * constructor records the applet in OpenFrames before building the applet File menu. search
 * forwards clone searches to the clone control set by setName.
 */
package evteto.swing.classView;

import jade.db.AceObject;

import evteto.swing.OpenFrames;
import evteto.swing.map.MapControl;
import evteto.swing.map.MapRange;
import evteto.swing.sequence.CloneControl;
import evteto.swing.sequence.CloneDisplay;
import evteto.swing.sequence.CloneFetcher;
import evteto.swing.sequence.CloneOpenFileAction;
import evteto.swing.sequence.FileCloneFetcher;

import java.applet.Applet;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;

public class SequenceMapView extends ClassView{
  MapViewContainer container = null;
  private MapViewContainerMenuBar menubar = null;
  private String name = null;
  private final String PREFIX="sequence_map_";
  private boolean isApplet = false;
  private AceObject obj = null;
  private JComponent comp = null;
  private CloneControl cloneControl = null;

  public SequenceMapView(){
      // isApplet still holds its default false here, so the standalone File menu is built.
      initialize(isApplet);
  }

  public SequenceMapView( String name ){
    initialize(isApplet);
    setName( name );
  }
  
  public SequenceMapView( String name, Applet applet ){
    // Stored before initialize; the Help item checks OpenFrames for an applet each time it is
    // clicked.
    OpenFrames.getInstance().setApplet(applet);
    isApplet = true;
    initialize(isApplet);
    setName( name );
  }
  
  private void initialize(boolean isApplet){
    container = new MapViewContainer();
    // Closing the window exits the JVM; an exception thrown by System.exit is printed instead of
    // propagating.
    container.addWindowListener( new WindowAdapter(){
                public void windowClosing( WindowEvent e ){
                    container.setVisible( false );
                    container.dispose();
                    try{
                        System.exit( 0 );
                    }
                    catch(Exception e1){
                        System.err.println(e1);
                    }
                }
            } );
    
    menubar = new MapViewContainerMenuBar( container );
    
    if( isApplet ){
      menubar.setFileMenuForApplet();
    }
    else{
      menubar.setFileMenu();
    }

    menubar.setViewMenu();
    menubar.setHelpMenu();
    // Open's listener gets a CloneOpenFileAction bound to this container and this view.
    menubar.setFileOpenAction( new CloneOpenFileAction(container, this) );
    container.setMapMenuBar( menubar );
    container.setSize(800, 600);
    container.setVisible(true);
    // Starts empty: the control panel, View and Help stay hidden until setName loads a map.
    container.showControlPanel(false);
    menubar.showViewMenu(false);
    menubar.showHelpMenu(false);
  }

  public void setObject( AceObject object ){
    obj = object;
  }

  public void setName( String name ){
    this.name = name;
    String file = PREFIX + name;
    
    // Fetching runs first; the same fetcher then supplies the map range and map name used below.
    CloneFetcher fetcher = new FileCloneFetcher(file);
    
    //fetch clones
    fetcher.fetchClone();
    
    MapRange range = fetcher.getMapScale();
    CloneDisplay display = new CloneDisplay();
    CloneControl control = new CloneControl( display );

    setCloneControl(control);
    display.setRange( range );
    
    control.setCloneFetcher(fetcher);
    control.setMapRange( range );
    display.setCloneControl( control );

    //set map control
    MapControl mapControl = new MapControl();
    mapControl.setMap( range );
    // The clone control follows the map control's property changes, as the locator and scales do
    // once setMapControl registers them.
    mapControl.addPropertyChangeListener(control);
    control.setMapControl(mapControl);

    // Appends to the current title, so a second setName call appends a second map name.
    container.setTitle(container.getTitle() + fetcher.getMapName());

    //add map control
    container.showControlPanel( true );
    container.setLeftMapScale(true);
    container.setRightMapScale(true);
    container.setMapControl( mapControl );

    container.addPanel(new String("Clone Display") , display);
    
    menubar.showHelpMenu(true);
  }

  public String getName(){
    return name;
  }
  
  public JComponent getView(){
    return comp;
  }

  public void setView(JComponent comp){
    this.comp= comp;
  }

  public AceObject getObject(){
    return obj;
  }

  public void setCloneControl(CloneControl c){
    cloneControl = c;
  }

  public CloneControl getCloneControl(){
    return cloneControl;
  }

  /**
   * cls matches "clone" in any letter case; other classes, or a search before setName, do nothing.
   */
  public void search(String cls, String pattern){
    //only clones are searched
    if( cls.equalsIgnoreCase("clone") ){
      if( cloneControl != null ){
        cloneControl.doSearch( pattern );
      }
    }
  }
  
  public static void main(String[] args){
    new SequenceMapView("I");
  }
}
