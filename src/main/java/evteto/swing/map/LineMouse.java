package evteto.swing.map;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Tells a display and its name layout which name the mouse is over, so the line and the mark of
 * that point are drawn in red; null once the mouse has left the name.
 */
public class LineMouse extends MouseAdapter {
	private LocusUI ui;
	private MapPointDisplay display;

	public LineMouse(LocusUI ui, MapPointDisplay d){
		this.ui = ui;
		display = d;
	}

	/**
	 * Both are told: the layout draws the connecting line and the display the tick. Points are
	 * matched by name, so points that share a name are all marked.
	 */
	public void mouseEntered(MouseEvent e){
		display.getNameLayout().setMouseInName(ui.getName());
		display.setMouseInName(ui.getName());
	}

	public void mouseExited(MouseEvent e){
		display.getNameLayout().setMouseInName(null);
		display.setMouseInName(null);
	}
}
