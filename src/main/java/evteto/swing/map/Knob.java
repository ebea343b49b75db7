package evteto.swing.map;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * A small button on a display that moves the shown range of its DisplayControl. The mouse over it
 * sets mouseIn for the painting of the subclass; a click calls moving().
 */
public abstract class Knob extends JComponent {
	protected DisplayControl control = null;
	protected boolean mouseIn = false;

	public Knob(){
		addMouseListener(new MouseAdapter(){
			public void mouseEntered(MouseEvent e){
				// The repaint lets the subclass draw the hover state at once.
				mouseIn = true;
				repaint();
			}
			public void mouseExited(MouseEvent e){
				mouseIn = false;
				repaint();
			}
			public void mouseClicked(MouseEvent e){
				// moving() is called on every click; whether the range can move is left to the
				// subclass.
				moving();
			}
		});
	}

	public Knob(DisplayControl c){
		// this() first, so the mouse listener is installed for this constructor as well.
		this();
		setDisplayControl(c);
	}

	public void setDisplayControl(DisplayControl c){
		control = c;
	}

	/**
	 * true when the shown range has reached the map end on the knob's side, so it can not move.
	 */
	public abstract void setDirection(boolean b);
	public abstract String getDirection();
	protected abstract void moving();
}
