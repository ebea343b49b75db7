package evteto.swing.map;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.Before;
import org.junit.Test;

/** The loci column as MapView joins it: a model of 25 loci, a map of -30..30 and a MapControl. */
public class LocusDisplayTest {
	private MapRange map = new MapRange(-30f, 30f);
	private MapControl control = new MapControl(map);
	private LocusDisplay display;

	@Before
	public void setUp() throws Exception {
		display = edt(() -> {
			LocusDisplay d = new LocusDisplay(map);
			DisplayModel m = new DisplayModel();
			for (int i = 0; i < 25; i++)
				m.addPoint(new Locus("l" + i, -29 + i * 2.3f, i / 10f, null));
			m.sortByError();
			d.setModel(m);
			control.addPropertyChangeListener(d.getLocusControl());
			d.getLocusControl().setMapControl(control);
			d.setSize(300, 500);
			return d;
		});
	}

	private int shown() throws Exception {
		return edt(() -> all(display, LocusUI.class).size());
	}

	private void popup(String item) throws Exception {
		edt(() -> {
			button(all(display.getPopup(), JMenuItem.class), item).doClick();
			return null;
		});
	}

	@Test
	public void showMoreAndLessChangeTheNumberShown() throws Exception {
		assertEquals(20, shown());
		popup("Show more...");
		assertEquals(25, shown());
		popup("Show less...");
		assertEquals(20, shown());
		// At the starting number, less is disabled.
		popup("Show less...");
		assertEquals(20, shown());
	}

	private void click(Class<? extends Knob> type, int times) throws Exception {
		edt(() -> {
			Knob k = all(display, type).get(0);
			for (int i = 0; i < times; i++)
				k.dispatchEvent(new MouseEvent(k, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
			return null;
		});
	}

	@Test
	public void knobsMoveTheRangeAndStopAtTheMapEnds() throws Exception {
		edt(() -> { control.setRange(new MapRange(0f, 9f)); return null; });
		assertEquals(4, shown());
		click(UpKnob.class, 1);
		assertEquals(3f, control.getRange().getStartF(), 1e-4);
		assertEquals(12f, control.getRange().getEndF(), 1e-4);
		click(UpKnob.class, 20);
		assertEquals(30f, control.getRange().getEndF(), 0);
		assertEquals("Up", all(display, UpKnob.class).get(0).getDirection());
		click(DownKnob.class, 40);
		assertEquals(-30f, control.getRange().getStartF(), 0);
		assertEquals("Down", all(display, DownKnob.class).get(0).getDirection());
		for (LocusUI l : all(display, LocusUI.class))
			assertTrue(l.getPosition() < control.getRange().getEndF());
	}
}
