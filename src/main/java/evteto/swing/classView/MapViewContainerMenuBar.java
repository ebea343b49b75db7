/*
 * Builds the menus of a MapViewContainer one at a time: setFileMenu, setViewMenu and setHelpMenu
 * each create a menu and append it to the bar, so the order of the calls fixes the order of the
 * menus. The View menu holds an Items submenu with one checkbox per panel; each checkbox toggles
 * its panel's visibility, and itemMap records the checkboxes by label for removeViewItem. File's
 * Open only enables Close and shows Help, and further work is attached through setFileOpenAction.
 * Close tells the container to remove its panels. The show methods create a menu on its first show
 * and afterwards only toggle its visibility.
 */
package evteto.swing.classView;

import evteto.swing.OpenFrames;
import evteto.swing.map.HelpPane;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 *  The menubar for MapViewContainer (any map views)
 *
 */

public class MapViewContainerMenuBar extends JMenuBar {
  /**
   * Null when built with the no-argument constructor; Close and Quit then skip all container
   * calls.
   */
  private MapViewContainer container = null;
  private JMenu viewMenu = null;
  /**
   * Submenu holding the per-panel checkboxes; setViewMenu creates it and must run before
   * addViewMenuItem.
   */
  private JMenu items = null;
  /**
   * Maps labels to checkboxes; a duplicate label replaces the earlier entry, so removeViewItem
   * then reaches only the last checkbox with that label.
   */
  private Map itemMap = null;
  private JMenu helpMenu = null;
  private JMenu fileMenu = null;
  /**
   * Kept so setFileOpenAction can attach listeners; stays null until setFileMenu runs.
   */
  private JMenuItem open = null;
  private Font dFont = new Font("Dialog", Font.PLAIN, 11);

  public MapViewContainerMenuBar(){
  }

  public MapViewContainerMenuBar( MapViewContainer container ){
    this.container = container;
  }

  public void setFileMenu(){
    fileMenu = new JMenu("File");
    fileMenu.setFont( dFont );
    open = new JMenuItem("Open");
    open.setFont( dFont );
    // Disabled until Open fires; Close then clears the container, disables itself again and hides
    // Help.
    final JMenuItem close = new JMenuItem("close");

    close.addActionListener( new ActionListener(){
        public void actionPerformed(ActionEvent e){
            if( container != null ){
                container.removePanels();
                close.setEnabled(false);
                showHelpMenu(false);
            }
        }
    } );
    close.setFont( dFont );
    close.setEnabled( false );
    
    open.addActionListener( new ActionListener(){
        public void actionPerformed( ActionEvent e ){
            //enable close menu item
            close.setEnabled(true);
            
            //show help menu
            showHelpMenu(true);
        }
    } );

    JMenuItem quit = new JMenuItem("Quit");
    quit.setFont( dFont );
    quit.addActionListener( new ActionListener(){
        public void actionPerformed( ActionEvent e ){
            if( container != null ){
                container.setVisible( false );
                container.dispose();
            }
            // Exits the JVM whether or not a container is set.
            System.exit( 0 );
        }
    } );

    fileMenu.add(open);
    fileMenu.add(new JSeparator());
    fileMenu.add(close);
    fileMenu.add(new JSeparator());
    fileMenu.add(quit);

    add(fileMenu);
  }

  public void setFileMenuForApplet(){
    fileMenu = new JMenu("File");
    fileMenu.setFont( dFont );

    JMenuItem quit = new JMenuItem("Quit");
    quit.setFont( dFont );
    quit.addActionListener( new ActionListener(){
        public void actionPerformed( ActionEvent e ){
            System.exit( 0 );
        }
    } );
  }
  
  public void showFileMenu(boolean show){
    if(show){
      if(fileMenu == null){
        setFileMenu();
      }
      else{
        fileMenu.setVisible(true);
      }
    }
    else{
      fileMenu.setVisible(false);
    }
  }

  /**
   * Adds a listener to Open; does nothing when setFileMenu has not run, for example after
   * setFileMenuForApplet, since open is then null.
   */
  public void setFileOpenAction( ActionListener l ){
    if( open != null ){
      open.addActionListener(l);
    }
  }
  
  public void setViewMenu(){
    viewMenu = new JMenu("View");
    viewMenu.setFont( dFont );
    items = new JMenu("Items");
    items.setFont( dFont );
    viewMenu.add( items );
    add( viewMenu );

    // Created anew on each setViewMenu call, so entries recorded before that call are dropped.
    itemMap = new HashMap() ;
  }

  public void addViewMenuItem( String label, final JPanel p){
    final JCheckBox item = new JCheckBox(label);
    item.setFont( dFont );
    // Starts checked because a panel is visible when it is registered.
    item.setSelected(true);
    item.addActionListener( new ActionListener(){
        public void actionPerformed( ActionEvent e ){
            // getSelectedObjects returns null for an unchecked box and an array holding the label
            // for a checked one, so the null test decides hiding.
            Object[] ob = item.getSelectedObjects();
            if(ob != null){
                p.setVisible(true);
            }
            else{
                p.setVisible(false);
            }
        }
    } );
    items.add( item );

    //The map can save some maintenance work by associating with the
    //menu item option
    itemMap.put(label, item);
  }

  /**
   * Removes the checkbox from the Items menu only; the entry stays in itemMap and the panel keeps
   * its current visibility.
   */
  public void removeViewItem( String label ){
      JCheckBox jcb  = (JCheckBox)itemMap.get(label);
      if( jcb!=null ){
          items.remove( jcb );
      }
  }

  /**
   * Remove all items in menu "Items" except the first two
   */

  public void removeViewItems(){
    // Example: with Left Scale, Right Scale and two views, count is 4 and the loop removes index 3
    // and then index 2.
    int count = items.getItemCount();
    if(count > 2){
      //remove from the end so the remaining indices stay valid
      for( int i=count-1; i>=2; i-- ){
        items.remove(i);
      }
    }
  }

  public void showViewMenu(boolean show){
    if(show){
      if(viewMenu == null){
        setViewMenu();
      }
      else{
        viewMenu.setVisible(true);
      }
    }
    else{
      if(viewMenu != null){
        viewMenu.setVisible(false);
      }
    }
  }
  
  public void setHelpMenu(){
    helpMenu = new JMenu("Help");
    helpMenu.setFont( dFont );
    JMenuItem help = new JMenuItem("Help");
    help.setFont( dFont );
    // Opens the help page as the Help of MapMenuBar does; an applet reads it as a resource.
    help.addActionListener( new ActionListener(){
        public void actionPerformed( ActionEvent e ){
            // Each click opens a separate help frame; DISPOSE_ON_CLOSE releases it without ending
            // the program.
            JFrame f = new JFrame("Help");
            f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            f.setSize(400, 300);
            f.getContentPane().add( new JScrollPane( new HelpPane( OpenFrames.getInstance().getApplet() != null ) ) );
            f.setVisible(true);
        }
    } );
    helpMenu.add(help);
    add( helpMenu );
  }

  public void showHelpMenu( boolean show ){
    if(show){
      if(helpMenu == null){
        setHelpMenu();
      }
      else{
        helpMenu.setVisible( true );
      }
    }
    else{
      helpMenu.setVisible(false);
    }
  }
}
