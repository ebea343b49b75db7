package evteto.swing.map;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * One row of an IntervalContainer: intervals that overlap none of each other, drawn at their
 * places in the shown range, the range end at the top. A click on the row shows it as selected; a
 * click on one of its intervals also zooms the map to that interval.
 */
public class IntervalPanel extends JPanel {
	/**
	 * Kept in the order added. Callers ask checkAdding first so that no two intervals here
	 * overlap.
	 */
	private Vector intervals = new Vector();
	private MapRange range;
	private MapControl control = null;
	// Same padding as the loci display beside it, so both put a position at one height.
	private final float yPadding = 10;
	private final Color SELECTED_COLOR = Color.lightGray;

	/**
	 * One listener serves the row and each interval; the event source tells which was clicked.
	 */
	private MouseAdapter click = new MouseAdapter(){
		public void mouseClicked(MouseEvent e){
			// The row stays grey until resetBackground is called.
			setBackground(SELECTED_COLOR);
			if(control != null && e.getSource() instanceof IntervalUI){
				IntervalUI ui = (IntervalUI)e.getSource();
				control.setRange(new MapRange(ui.getStart(), ui.getEnd()));
			}
		}
		// The row and its intervals take the mouse events, so a popup trigger is passed on to the
		// IntervalContainer, which shows the popup.
		public void mousePressed(MouseEvent e){
			passPopupTrigger(e);
		}
		public void mouseReleased(MouseEvent e){
			passPopupTrigger(e);
		}
		private void passPopupTrigger(MouseEvent e){
			if(e.isPopupTrigger())
				getParent().dispatchEvent(SwingUtilities.convertMouseEvent((Component)e.getSource(), e, getParent()));
		}
	};

	public IntervalPanel(MapRange r){
		range = r;
		// No layout manager: doLayout places the intervals by their positions.
		setLayout(null);
		setBackground(Color.white);
		addMouseListener(click);
	}

	/**
	 * True when the interval overlaps none already in this row; touching ends do not overlap.
	 */
	public boolean checkAdding(IntervalUI ui){
		for(int i = 0; i < intervals.size(); i++){
			IntervalUI in = (IntervalUI)intervals.elementAt(i);
			// For example, 0-5 and 5-8 may share a row, because 5 < 5 is false; 0-5 and 4-8 may
			// not.
			if(ui.getStart() < in.getEnd() && in.getStart() < ui.getEnd()) return false;
		}
		return true;
	}

	public void addInterval(IntervalUI ui){
		intervals.addElement(ui);
		ui.addMouseListener(click);
		add(ui);
	}

	public void setRange(MapRange r){
		range = r;
		doLayout();
		repaint();
	}

	/**
	 * Places each interval over the height its ends take in the shown range; those outside the
	 * range fall outside the panel.
	 */
	public void doLayout(){
		try{
			// For example, a height of 220 and an extent of 100 give (220 - 20) / 100 = 2 pixels
			// per unit.
			float rel = (getHeight() - 2 * yPadding) / range.getExtendF();
			for(int i = 0; i < intervals.size(); i++){
				IntervalUI ui = (IntervalUI)intervals.elementAt(i);
				float top = (range.getEndF() - ui.getEnd()) * rel + yPadding;
				float bottom = (range.getEndF() - ui.getStart()) * rel + yPadding;
				// With range end 100 and rel 2, the interval 60-70 gets top 70 and height 41. The
				// +1 gives an interval of zero length a height of one pixel.
				ui.setBounds(2, (int)top, getWidth() - 4, (int)(bottom - top) + 1);
			}
		}catch(UnknownPositionException e){
			System.err.println("IntervalPanel.doLayout(): " + e);
		}
	}

	public void setMapControl(MapControl c){
		control = c;
	}

	public void resetBackground(){
		setBackground(Color.white);
	}
}
