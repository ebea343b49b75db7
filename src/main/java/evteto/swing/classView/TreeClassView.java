/*
 * Shows an Ace object as a Swing tree. getJTreeView follows each object's right and down links and
 * turns each object into a node whose user object is a label: an ObjectLabel for class objects and
 * a plain JLabel otherwise. A custom renderer returns those stored labels directly and recolors
 * ObjectLabels by focus. A mouse adapter forwards presses and moves over a row to that row's
 * ObjectLabel. setObject rebuilds the view from the new object.
 */
package evteto.swing.classView;

import jade.db.AceObject;

import evteto.swing.MouseSenser;
import evteto.swing.ObjectLabel;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 *  Tree representation of an Ace object
 */

public class TreeClassView extends ClassView {
  private AceObject localObj = null;
  private JComponent tree = null;

  //The renderer for tree items
  class AceObjectTreeRenderer implements TreeCellRenderer{
    /**
     * Returns the label stored in the node instead of one shared renderer, so each row paints its
     * own label, and the color set here stays on that label.
     */
    public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus){
      JLabel label = null;
      Object obj;
      if(  value instanceof DefaultMutableTreeNode ){
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        obj = node.getUserObject();
        label = (JLabel)obj;
      }
      if( hasFocus ){
        if( label instanceof ObjectLabel ){
          label.setForeground( MouseSenser.IN_FOREGROUND_COLOR );
        }
      }
      else{
        if( label instanceof ObjectLabel ){
          label.setForeground( MouseSenser.OUT_FOREGROUND_COLOR );
        }
      }
      if( label instanceof ObjectLabel ){
        label.setToolTipText("Click to show detailed information");
      }
      return label;
    }
  }
  public TreeClassView(){
  }
  
  public TreeClassView( AceObject o ){
    setObject( o );
  }

  public void setObject(AceObject object){
    localObj = object;
    // Builds the tree immediately, so the object must be non-null.
    tree = getJTreeView();
    setView( tree );
  }

  public AceObject getObject(){
    return localObj;
  }

  public JComponent getView(){
    return tree;
  }

  public void setView(JComponent comp){
    tree = comp;
  }
  
  private JLabel getObjLabel( AceObject obj){
    JLabel label;
    if( obj.isClass() ){
      label = new ObjectLabel( obj );
    }
    else{
      label = new JLabel( obj.name() );
    }
    return label;
  }
  
  /**
   * A right link starts a child level under the new node, and a down link adds a sibling under the
   * same root; for example, A with right B, where B has down C and right D, gives A the children B
   * and C, and puts D under B.
   */
  private void appendToTree( AceObject obj, DefaultMutableTreeNode root ){
    DefaultMutableTreeNode node = new DefaultMutableTreeNode( getObjLabel(obj) );
    root.add( node );
    
    if( obj.right() != null ){
        appendToTree( obj.right(), node );
    }
    if( obj.down() != null ){
        appendToTree( obj.down(), root );
    }
  }
  
  protected JComponent getJTreeView() {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode( getObjLabel(localObj) );
    // Only the root object's right chain is shown; its down link is not followed.
    if( localObj.right() != null ){
        appendToTree( localObj.right(), root );
    }

    final JTree tree = new JTree( root );
    tree.setCellRenderer( new AceObjectTreeRenderer() );
    // A row height of 0 makes JTree ask the renderer for each row's height, so labels of different
    // sizes fit.
    tree.setRowHeight(0);
    tree.setEnabled( true );

    //forwards mouse presses and moves on tree items to their ObjectLabel
    final MouseAdapter activator = new MouseAdapter(){
        public void mouseDragged( MouseEvent e ){
        }
        public void mouseMoved( MouseEvent e ){
            localProcessMouseEvent( e );
        }
        public void mousePressed( MouseEvent e ){
            localProcessMouseEvent( e );
        }

        private void localProcessMouseEvent(MouseEvent e){
            if( e.getSource() == tree ){
                TreePath path = null;
                try{
                    // Moves as well as presses select the row under the pointer; over empty space
                    // the path is null, the selection is cleared, and the catch ends the handler
                    // when getLastPathComponent throws.
                    path = tree.getPathForLocation( e.getX(), e.getY() );
                    tree.setSelectionPath( path );
                    Object item = path.getLastPathComponent();
                    JLabel label = null;
                    if( item instanceof DefaultMutableTreeNode ){
                        DefaultMutableTreeNode node = (DefaultMutableTreeNode)item;
                        Object obj = node.getUserObject();
                        if( obj instanceof JLabel ){
                            label = (JLabel)obj;
                            if( label instanceof ObjectLabel ){
                                ((ObjectLabel)label).processMouseEvent( e );
                            }
                        }
                    }
                }
                catch(Exception ecp){
                    return;
                }
            }
        }
    };

    // Registered as both listener kinds because presses arrive as mouse events and moves arrive as
    // motion events.
    tree.addMouseListener( activator );
    tree.addMouseMotionListener( activator );

    // Callers get the scroll pane, not the JTree itself, as the view.
    return new JScrollPane( tree );
  }
}
