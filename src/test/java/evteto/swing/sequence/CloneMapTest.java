/*
 * Checks that the clone views and the file-based fetcher all yield the same twelve clones of
 * sequence_map_I. The Swing tests build their windows on the event thread through Ui.edt. They
 * then find the CloneDisplay by its frame title among the showing windows and compare its LocusUI
 * label texts with CLONES. The print test swaps System.out for a buffer to read what
 * FileCloneFetcher.main prints. The last test parses an altered copy of the file.
 */
package evteto.swing.sequence;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import evteto.swing.classView.SequenceMapView;
import evteto.swing.map.LocusUI;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JFrame;

import org.junit.Test;

/** SequenceMapView, CloneDisplay and FileCloneFetcher: the clones of the clone file sequence_map_I. */
public class CloneMapTest {
	/**
	 * A sorted set, so the checks ignore display order, and a label that appears twice still
	 * counts once.
	 */
	private static final TreeSet<String> CLONES = new TreeSet<>(List.of("C05D11", "F56C11", "T05A6",
		"K04F10", "ZK1151", "W03D8", "C18E3", "F26E4", "T23H2", "Y71G12", "Y48G8", "Y54E5"));

	@Test
	public void sequenceMapViewShowsAndSearchesTheClones() throws Exception {
		// Swing components are built on the event thread, hence edt; the view is kept so that
		// search can be called on it later.
		SequenceMapView view = edt(() -> new SequenceMapView("I"));
		CloneDisplay display = display("Map View: I");
		assertEquals(CLONES, texts(all(display, LocusUI.class)));
		// The lambda returns null only so that it is a Callable for edt.
		edt(() -> { view.search("clone", "F56"); return null; });
		// After searching "F56", only F56C11 must be red and every other clone black; the clone
		// name is the failure message.
		for (LocusUI l : all(display, LocusUI.class))
			assertEquals(l.getName(), l.getName().equals("F56C11") ? Color.red : Color.black, l.getForeground());
		((JFrame) display.getTopLevelAncestor()).dispose();
	}

	@Test
	public void cloneDisplayAloneShowsTheClones() throws Exception {
		edt(() -> { CloneDisplay.main(new String[0]); return null; });
		assertEquals(CLONES, texts(all(display("Clone Display: Chromosome I"), LocusUI.class)));
	}

	/**
	 * Looks the display up on the event thread; get() throws if no showing CloneDisplay sits in a
	 * frame with exactly this title, which fails the test.
	 */
	private CloneDisplay display(String title) throws Exception {
		return edt(() -> shown(CloneDisplay.class).stream()
			.filter(d -> ((JFrame) d.getTopLevelAncestor()).getTitle().equals(title)).findFirst().get());
	}

	@Test
	public void fileCloneFetcherPrintsTheClonesOfTheFile() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(out, true));
		try {
			FileCloneFetcher.main(new String[] { "evteto/swing/sequence/sequence_map_I" });
		} finally {
			// Restored in finally, so later tests print normally even when main throws.
			System.setOut(old);
		}
		// Dropping \r lets the expected "\n" texts match on systems that end lines with \r\n.
		String s = out.toString().replace("\r", "");
		// With text after the last marker, n markers split the output into n+1 pieces, hence the
		// minus one.
		assertEquals(12, s.split("Name: Clone").length - 1);
		// A contig clone is placed by its contig (ctg2 puts band 0 at 2000), a map clone as given.
		assertTrue(s, s.contains("Name: Clone : C18E3\nRange: Start: 2450    End: 2900\nPos: 2675.0\nContig: ctg2\n"));
		// Pos is the midpoint, (4500+5200)/2 = 4850. The blank line right after it shows that no
		// Contig line is printed for a map clone.
		assertTrue(s, s.contains("Name: Clone : Y48G8\nRange: Start: 4500    End: 5200\nPos: 4850.0\n\n"));
	}

	/** A line of spaces ends the contig clone section as an empty line does. */
	@Test
	public void contigCloneSectionEndsAtALineOfSpaces() throws Exception {
		String text = new String(Files.readAllBytes(Paths.get("evteto/swing/sequence/sequence_map_I")));
		File file = File.createTempFile("sequence_map_", "");
		file.deleteOnExit();
		// Turns the empty line after the row of T23H2 into three spaces.
		String spaced = text.replace("T23H2\tctg2\t1200\t1500\n\n", "T23H2\tctg2\t1200\t1500\n   \n");
		// Fails if the replace found nothing, since the test would then pass without testing
		// anything.
		assertNotEquals(text, spaced);
		Files.write(file.toPath(), spaced.getBytes());
		FileCloneFetcher fetcher = new FileCloneFetcher(file.getPath());
		fetcher.fetchClone();
		// All twelve clones are still found, so parsing went on past the spaced line.
		assertEquals(CLONES, new TreeSet<>(fetcher.getClone().keySet()));
	}
}
