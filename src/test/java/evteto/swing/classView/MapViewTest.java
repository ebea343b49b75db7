package evteto.swing.classView;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import evteto.swing.map.IntervalUI;
import evteto.swing.map.LocusDisplay;
import evteto.swing.map.LocusPanel;
import evteto.swing.map.LocusUI;
import evteto.swing.map.RangeControlPanel;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** J7: a map file opened with File > Open in a MapView. */
public class MapViewTest {
	@Test
	public void openedMapFollowsRangeAndSearch() throws Exception {
		MapView view = edt(() -> new MapView());
		JFrame f = view.getViewFrame();
		File map = new File(getClass().getResource("/map_I.txt").toURI());
		// File > Open shows a modal file chooser; choose the map file in it.
		JMenuItem open = button(Arrays.asList(edt(() -> f.getJMenuBar().getMenu(0).getMenuComponents())).stream()
			.filter(c -> c instanceof JMenuItem).map(c -> (JMenuItem) c).toList(), "Open");
		SwingUtilities.invokeLater(open::doClick);
		waitFor(() -> !shown(JFileChooser.class).isEmpty());
		edt(() -> {
			JFileChooser chooser = shown(JFileChooser.class).get(0);
			chooser.setSelectedFile(map);
			chooser.approveSelection();
			return null;
		});
		waitFor(() -> all(f, LocusDisplay.class).size() == 1);

		assertEquals("Map View: Map I", f.getTitle());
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
		assertEquals(10 + (h - 20) * 0.2f, hT2.getY(), 1.5f);
		assertTrue(interval(f, "hDf6").getY() >= h);

		edt(() -> {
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

	private IntervalUI interval(JFrame f, String name) {
		for (IntervalUI i : all(f, IntervalUI.class)) if (i.getName().equals(name)) return i;
		throw new AssertionError(name);
	}
}
