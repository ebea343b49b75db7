/*
 * Checks how IntervalContainer stacks intervals into rows of IntervalPanel, and that a popup
 * trigger on an interval brings up a menu with a Search item.
 */
package evteto.swing.map;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.Test;

public class IntervalContainerTest {
	@Test
	public void rowsNeverHoldOverlappingIntervals() throws Exception {
		IntervalContainer c = edt(() -> {
			IntervalContainer ic = new IntervalContainer(new MapRange(0f, 50f));
			float[][] ends = { { 2, 20 }, { 21.3f, 35 }, { 10, 25.9f }, { 40, 50 }, { 45, 50 }, { 20, 21.3f }, { 19, 22 } };
			// The expected rows follow from placing each interval, in this order, in the first row
			// where it overlaps nothing. 10-25.9 overlaps 2-20 and opens row 1. 45-50 overlaps
			// 40-50 and joins row 1. 19-22 overlaps both 2-20 and 10-25.9 and opens row 2.
			for (float[] e : ends) ic.addInterval(new IntervalUI(e[0], e[1], e[0] + "-" + e[1]));
			return ic;
		});
		List<IntervalPanel> rows = all(c, IntervalPanel.class);
		// 20-21.3 only touches the ends of the first row's intervals, so it fits there.
		assertEquals("[2.0-20.0, 20.0-21.3, 21.3-35.0, 40.0-50.0]", texts(all(rows.get(0), IntervalUI.class)).toString());
		assertEquals("[10.0-25.9, 45.0-50.0]", texts(all(rows.get(1), IntervalUI.class)).toString());
		assertEquals("[19.0-22.0]", texts(all(rows.get(2), IntervalUI.class)).toString());
	}

	@Test
	public void popupTriggerOnAnIntervalShowsTheContainersPopup() throws Exception {
		JFrame f = edt(() -> {
			IntervalContainer ic = new IntervalContainer(new MapRange(0f, 50f));
			ic.addInterval(new IntervalUI(2, 40, "Interval1"));
			JFrame fr = new JFrame();
			fr.add(ic);
			fr.setSize(150, 200);
			fr.setVisible(true);
			IntervalUI ui = all(ic, IntervalUI.class).get(0);
			// A right-button press flagged as a popup trigger, sent straight to the interval at
			// (5,5).
			ui.dispatchEvent(new MouseEvent(ui, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
			return fr;
		});
		try {
			assertTrue(edt(() -> button(shown(JMenuItem.class), "Search").isShowing()));
		} finally {
			// The frame is disposed even when the assertion fails.
			edt(() -> { f.dispose(); return null; });
		}
	}
}
