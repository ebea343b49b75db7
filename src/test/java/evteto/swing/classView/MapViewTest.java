package evteto.swing.classView;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import evteto.swing.map.IntervalUI;
import evteto.swing.map.LocusDisplay;
import evteto.swing.map.LocusPanel;
import evteto.swing.map.LocusUI;
import evteto.swing.map.MapCartoon;
import evteto.swing.map.MapControl;
import evteto.swing.map.MapMenuBar;
import evteto.swing.map.MapRange;
import evteto.swing.map.MapScale;
import evteto.swing.map.RangeControlPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** A map file opened with File > Open in a MapView. */
public class MapViewTest {
	@Test
	public void openedMapFollowsRangeAndSearch() throws Exception {
		MapView view = edt(() -> new MapView());
		JFrame f = view.getViewFrame();
		File map = new File(getClass().getResource("/map_I.txt").toURI());
		// File > Open shows a modal file chooser; choose the map file in it.
		JMenuItem open = button(Arrays.asList(edt(() -> f.getJMenuBar().getMenu(0).getMenuComponents())).stream()
			.filter(c -> c instanceof JMenuItem).map(c -> (JMenuItem) c).toList(), "Open");
		// invokeLater, because the chooser is modal. invokeAndWait would block this thread until
		// it closed.
		SwingUtilities.invokeLater(open::doClick);
		waitFor(() -> !shown(JFileChooser.class).isEmpty());
		edt(() -> {
			JFileChooser chooser = shown(JFileChooser.class).get(0);
			chooser.setSelectedFile(map);
			chooser.approveSelection();
			return null;
		});
		// The load is done once the frame holds one loci column.
		waitFor(() -> all(f, LocusDisplay.class).size() == 1);

		assertEquals("Map View: Map I", f.getTitle());
		// getView is the map display that the frame shows.
		assertTrue(SwingUtilities.isDescendingFrom(all(view.getView(), LocusDisplay.class).get(0), f));
		assertEquals(new TreeSet<>(List.of("dpy-5", "unc-11", "unc-13", "unc-75")),
			texts(all(all(f, LocusPanel.class).get(0), LocusUI.class)));
		LocusDisplay loci = all(f, LocusDisplay.class).get(0);
		// 25 loci, of which the 20 with the smallest error are shown.
		assertEquals(20, (int) edt(() -> all(loci, LocusUI.class).size()));
		assertFalse(texts(all(loci, LocusUI.class)).contains("let-19"));
		assertEquals(new TreeSet<>(List.of("eDf3", "hDf6", "hT2", "nDf23", "szT1")),
			texts(all(f, IntervalUI.class)));

		edt(() -> {
			RangeControlPanel range = all(f, RangeControlPanel.class).get(0);
			List<JTextField> fields = all(range, JTextField.class);
			// Sets the shown range to 0..10.
			fields.get(0).setText("0");
			fields.get(1).setText("10");
			button(all(range, JButton.class), "OK").doClick();
			return null;
		});
		assertEquals(new TreeSet<>(List.of("lin-10", "mes-3", "unc-13", "unc-29", "unc-38", "unc-75")),
			edt(() -> texts(all(loci, LocusUI.class))));
		// hT2 (-2..8) starts 2 of the 10 shown units below the top; hDf6 (-20..-5) lies below.
		IntervalUI hT2 = interval(f, "hT2");
		int h = hT2.getParent().getHeight();
		// The formula keeps 10 px at top and bottom: with h = 220, 10 + 200 * 0.2 = 50 px. 1.5 px
		// allows for rounding.
		assertEquals(10 + (h - 20) * 0.2f, hT2.getY(), 1.5f);
		assertTrue(interval(f, "hDf6").getY() >= h);

		edt(() -> {
			// Two searches on different classes: both marks stay. "df" marks names containing
			// "Df", so case is ignored.
			view.search("locus", "unc");
			view.search("rearrangement", "df");
			return null;
		});
		for (LocusUI l : all(loci, LocusUI.class))
			assertEquals(l.getName(), l.getName().contains("unc") ? Color.red : Color.black, l.getForeground());
		for (IntervalUI i : all(f, IntervalUI.class))
			assertEquals(i.getName(), i.getName().contains("Df"), i.getBackground().equals(Color.yellow));
		f.dispose();
	}

	/** File > close empties a frame whose menu bar was built on the frame alone. */
	@Test
	public void closeEmptiesAFrameWithoutAView() throws Exception {
		JFrame f = edt(() -> {
			JFrame frame = new JFrame("Map");
			frame.getContentPane().add(new JLabel("map"));
			// Built from the frame alone, with no MapView.
			MapMenuBar bar = new MapMenuBar(frame);
			button(Arrays.stream(bar.getMenu(0).getMenuComponents()).filter(c -> c instanceof JMenuItem)
				.map(c -> (JMenuItem) c).toList(), "close").doClick();
			return frame;
		});
		assertEquals(0, f.getContentPane().getComponentCount());
	}

	/** The locator: a box dragged on it gives the range; it follows a range set before it was painted. */
	@Test
	public void locatorBoxGivesTheRange() throws Exception {
		MapControl control = new MapControl(new MapRange(-30f, 30f));
		MapCartoon c = edt(() -> {
			MapCartoon cartoon = new MapCartoon(control.getMap());
			cartoon.setMapControl(control);
			// 404 px leaves 400 px for the 60 units, 0.15 units per px, so y 302 and 352 lie 300
			// and 350 px below the top.
			cartoon.setSize(20, 404);
			paint(cartoon);
			cartoon.setMapRange(new MapRange(0f, 10f));
			paint(cartoon);
			// a press in the box and a release without a drag, then a new box lower down
			mouse(cartoon, MouseEvent.MOUSE_PRESSED, 170);
			mouse(cartoon, MouseEvent.MOUSE_RELEASED, 170);
			mouse(cartoon, MouseEvent.MOUSE_PRESSED, 302);
			mouse(cartoon, MouseEvent.MOUSE_DRAGGED, 352);
			paint(cartoon);
			return cartoon;
		});
		// 400 px for 60 units: 300 and 350 px below the top give 30 - 45 and 30 - 52.5
		assertEquals(-15f, control.getRange().getEndF(), 0.01f);
		assertEquals(-22.5f, control.getRange().getStartF(), 0.01f);
		// The locator and the control hold the same range object.
		assertSame(control.getRange(), c.getRange());

		// a locator built with a length alone takes a dragged box without failing
		edt(() -> {
			MapCartoon cartoon = new MapCartoon(60f);
			cartoon.setSize(20, 404);
			paint(cartoon);
			mouse(cartoon, MouseEvent.MOUSE_PRESSED, 100);
			mouse(cartoon, MouseEvent.MOUSE_DRAGGED, 200);
			paint(cartoon);
			return null;
		});

		edt(() -> { MapCartoon.main(new String[0]); return null; });
		MapCartoon shown = edt(() -> {
			MapCartoon cartoon = shown(MapCartoon.class).stream()
				.filter(x -> ((JFrame) x.getTopLevelAncestor()).getTitle().equals("MapCartoon Test")).findFirst().get();
			paint(cartoon);
			return cartoon;
		});
		// main's frame, titled "MapCartoon Test", shows -3.5..20.
		assertEquals(-3.5f, shown.getRange().getStartF(), 0.01f);
		assertEquals(20f, shown.getRange().getEndF(), 0.01f);
		edt(() -> { ((JFrame) shown.getTopLevelAncestor()).dispose(); return null; });
	}

	/** Fractional bounds are kept: a scale's limits and whether two ranges overlap. */
	@Test
	public void fractionalBoundsAreKept() throws Exception {
		MapScale scale = edt(() -> {
			MapScale s = new MapScale();
			s.setRange(new MapRange(0.2f, 0.8f));
			return s;
		});
		// 0.2 and 0.8 give 20 and 80, so the limits count hundredths of a unit.
		assertEquals(20, scale.getMinimum());
		assertEquals(80, scale.getMaximum());
		assertTrue(new MapRange(0.2f, 0.5f).intersect(new MapRange(0.4f, 0.8f)));
		// Ranges that only share the end 0.4 do not overlap.
		assertFalse(new MapRange(0.2f, 0.4f).intersect(new MapRange(0.4f, 0.8f)));
	}

	private static void paint(MapCartoon c) {
		// Painting into an off-screen image needs no showing window.
		c.paint(new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	private static void mouse(MapCartoon c, int id, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, 10, y, 1, false, MouseEvent.BUTTON1));
	}

	private IntervalUI interval(JFrame f, String name) {
		for (IntervalUI i : all(f, IntervalUI.class)) if (i.getName().equals(name)) return i;
		throw new AssertionError(name);
	}
}
