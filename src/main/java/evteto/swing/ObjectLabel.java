/*
 * A JLabel standing for an AceObject. A MouseSenser switches its text between the in and out
 * colors as the mouse enters and leaves, and pressing the mouse on it asks the shared OpenFrames
 * to show the object's window.
 */
package evteto.swing;

import jade.db.AceObject;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * Class that make the objects in the mind viewer
 * to respond to the clicking event, i.e., to 
 * display the internal objects.
 */
public class ObjectLabel extends JLabel implements MouseListener {
    private AceObject localObj = null;
    /**
     * Uses the object's name as the label text, then keeps the object for mousePressed.
     */
    public ObjectLabel(AceObject obj){
        this(obj.name());
        localObj = obj;
    }
    public ObjectLabel(String text){
        super(text);
        setForeground(MouseSenser.OUT_FOREGROUND_COLOR);
        setToolTipText("Click to show detailed information");
        MouseSenser mouseSenser = new MouseSenser(this);
        // Two listeners: the MouseSenser changes the color, and this label handles the press.
        this.addMouseListener(mouseSenser);
        this.addMouseListener(this);
    }
    public void mouseClicked(MouseEvent e){}
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    /**
     * Reacts on press, not on click, so the window opens before the button is released.
     */
    public void mousePressed(MouseEvent e){
        evteto.swing.OpenFrames.getInstance().show(localObj);
    }
    public void mouseReleased(MouseEvent e){}
    public void processMouseEvent(MouseEvent e){
        super.processMouseEvent(e);
    }

}
