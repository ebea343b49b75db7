package evteto.swing.map;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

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
			// The link runs both ways: range changes reach the locus control, and the knobs move
			// the control.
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
		// 20 of the 25 loci are shown at the start.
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
		// Loci in 0..9 are l13 to l16 (0.9, 3.2, 5.5 and 7.8). l17 lies at 10.1.
		assertEquals(4, shown());
		click(UpKnob.class, 1);
		// One up-click shifts the range by 3 and keeps its width of 9.
		assertEquals(3f, control.getRange().getStartF(), 1e-4);
		assertEquals(12f, control.getRange().getEndF(), 1e-4);
		// 20 clicks go past the end. The range stops with its end exactly at 30.
		click(UpKnob.class, 20);
		assertEquals(30f, control.getRange().getEndF(), 0);
		assertEquals("Up", all(display, UpKnob.class).get(0).getDirection());
		// 40 clicks go past the start, which stops exactly at -30.
		click(DownKnob.class, 40);
		assertEquals(-30f, control.getRange().getStartF(), 0);
		assertEquals("Down", all(display, DownKnob.class).get(0).getDirection());
		// Every shown locus lies strictly below the range end.
		for (LocusUI l : all(display, LocusUI.class))
			assertTrue(l.getPosition() < control.getRange().getEndF());
	}

	/** A new search pattern leaves only its own hits red. */
	@Test
	public void newSearchReplacesTheOldHits() throws Exception {
		edt(() -> {
			// After "l2" only l2 and l20 to l24 stay red. The l1 hits turn back to black.
			display.getLocusControl().doSearch("l1");
			display.getLocusControl().doSearch("l2");
			return null;
		});
		for (LocusUI l : all(display, LocusUI.class))
			assertEquals(l.getName(), l.getName().startsWith("l2") ? Color.red : Color.black, l.getForeground());
	}

	/** The smart layout tries 30 px below a name's place before it goes to the next column. */
	@Test
	public void smartLayoutUsesTheSlotThirtyBelow() {
		// e's place (y 50) and 10 above and below are taken by c, b and d, 30 above by a
		LocusUI[] names = { new LocusUI("a", 80), new LocusUI("b", 60), new LocusUI("c", 50), new LocusUI("d", 40),
			new LocusUI("e", 50) };
		SmartLocusLayout layout = new SmartLocusLayout(5, 20, false, Color.black);
		layout.setLocusUI(names);
		layout.drawNames(0, 200, 100, 1, new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics());
		// e ends up at x 25, y 80, 40 by 10.
		assertEquals(new Rectangle(25, 80, 40, 10), names[4].getBounds());
	}

	/** A point whose position is unknown sorts last and lies in no range; the points after it are still filtered. */
	@Test
	public void pointOfUnknownPositionSortsLastAndIsInNoRange() {
		// An AbstractMapPoint with no position set.
		MapPoint unknown = new AbstractMapPoint(), in = new Locus("in", 5, 0, null), out = new Locus("out", 50, 0, null);
		DisplayModel m = new DisplayModel();
		m.addPoint(unknown);
		m.addPoint(in);
		m.addPoint(out);
		m.sort();
		// Sorting puts the larger position first and the unknown one last.
		assertEquals(List.of(out, in, unknown), List.of(m.getData()));
		m.setData(new MapPoint[] { in, unknown, out });
		// The unknown point in the middle does not stop the filter. out, at 50, lies outside
		// 0..10.
		assertEquals(List.of(in), List.of(m.getMapPoints(new MapRange(0f, 10f))));
	}
}
