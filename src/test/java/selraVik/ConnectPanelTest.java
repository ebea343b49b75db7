/*
 * Drives File > Connect of the map view. It builds MapView's frame, clicks Connect in the File
 * menu, puts a host and a port into the ConnectPanel's two text fields and clicks its Connect
 * button. The expected map names are read straight from acedb/sample.ace, so the list window must
 * show exactly those. All Swing work runs through invokeAndWait, and waitFor polls the event
 * thread for windows that appear later. JUnit 4 makes a new instance for each test, so each test
 * builds its own map frame. @After disposes that frame with the list and dialog windows.
 */
package selraVik;

import static evteto.swing.map.Ui.all;
import static org.junit.Assert.*;

import evteto.swing.ObjectLabel;
import evteto.swing.classView.MapView;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Map view File > Connect: the ConnectPanel's host and port lead to the list of genetic maps.
 */
public class ConnectPanelTest {
	private JFrame mapFrame;

	@BeforeClass
	public static void servers() throws Exception {
		AceTestServers.start();
	}

	@After
	public void dispose() throws Exception {
		// Disposes on the event thread every window a test can open: list windows by their title
		// prefix and the dialog by its title.
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f.getTitle().startsWith("Genetic_map") || f.getTitle().equals("Connect..."))
					f.dispose();
			mapFrame.dispose();
		});
	}

	/** Every genetic_map object of the data is listed. */
	@Test
	public void connectListsEveryGeneticMap() throws Exception {
		TreeSet<String> expected = new TreeSet<>();
		// Multiline and case-insensitive. It takes the quoted name from each header line of the
		// form Genetic_map : "name", the same header form AceServer reads.
		Matcher m = Pattern.compile("(?im)^\\s*genetic_map\\s*:\\s*\"([^\"]*)\"")
				.matcher(new String(Files.readAllBytes(new File("acedb/sample.ace").toPath())));
		while (m.find())
			expected.add(m.group(1));
		// Guards against a pass with nothing to compare.
		assertFalse(expected.isEmpty());

		Frame connect = connect("localhost", "" + AceTestServers.GATEWAY_PORT);
		Frame list = waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f.getTitle().startsWith("Genetic_map: "))
					return f;
			return null;
		});
		// The title carries the count: n maps give "Genetic_map: n".
		assertEquals("Genetic_map: " + expected.size(), list.getTitle());
		TreeSet<String> shown = new TreeSet<>();
		for (ObjectLabel l : all(list, ObjectLabel.class))
			shown.add(l.getText());
		assertEquals(expected, shown);
		// A successful connect closes the dialog.
		assertFalse(connect.isDisplayable());
	}

	/** An empty host, an empty port or a port that is no number lists nothing. */
	@Test
	public void missingHostOrPortListsNothing() throws Exception {
		String port = "" + AceTestServers.GATEWAY_PORT;
		// Three bad inputs: empty host, empty port, and a port that is not a number.
		String[][] cases = { { "", port }, { "localhost", "" }, { "localhost", "x40" } };
		for (String[] c : cases) {
			Frame connect = connect(c[0], c[1]);
			// No window is expected, so there is nothing to poll for. The sleep gives any wrong
			// list window half a second to show up.
			Thread.sleep(500);
			assertFalse(connect.isDisplayable());
			// No showing list window may exist; the message names the failing host:port case.
			for (Frame f : Frame.getFrames())
				assertFalse(c[0] + ":" + c[1], f.isShowing() && f.getTitle().startsWith("Genetic_map"));
		}
	}

	/** Opens File > Connect of a map view as MapView.main builds it, fills and clicks Connect. */
	private Frame connect(String host, String port) throws Exception {
		// The frame is built only on the first call, so the three cases of one test share it.
		if (mapFrame == null) {
			SwingUtilities.invokeAndWait(() -> {
				mapFrame = new MapView().getViewFrame();
				mapFrame.setVisible(true);
			});
		}
		SwingUtilities.invokeAndWait(() -> {
			// Menu 0 is taken as File; clicking its item with the text Connect opens the dialog.
			JMenu file = mapFrame.getJMenuBar().getMenu(0);
			for (Component item : file.getMenuComponents())
				if (item instanceof AbstractButton && ((AbstractButton) item).getText().equals("Connect"))
					((AbstractButton) item).doClick();
		});
		Frame connect = waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f.getTitle().equals("Connect..."))
					return f;
			return null;
		});
		SwingUtilities.invokeAndWait(() -> {
			// The first ConnectPanel in the dialog. Its text fields are taken in component order:
			// the first is the host, the second the port.
			ConnectPanel panel = all(connect, ConnectPanel.class).get(0);
			List<JTextField> fields = all(panel, JTextField.class);
			fields.get(0).setText(host);
			fields.get(1).setText(port);
			for (AbstractButton b : all(panel, AbstractButton.class))
				if (b.getText().equals("Connect"))
					b.doClick();
		});
		return connect;
	}

	/**
	 * Answers null while the awaited thing is not there yet.
	 */
	interface Probe<T> {
		T get();
	}

	/** Polls on the event thread for up to 15 s until the probe gives a value. */
	private static <T> T waitFor(Probe<T> p) throws Exception {
		// 300 tries 50 ms apart give the 15 seconds.
		for (int i = 0; i < 300; i++) {
			// Carries the probe's answer out of the event-thread lambda.
			AtomicReference<T> r = new AtomicReference<>();
			SwingUtilities.invokeAndWait(() -> r.set(p.get()));
			if (r.get() != null)
				return r.get();
			Thread.sleep(50);
		}
		// fail throws, so the return below only satisfies the compiler.
		fail("timed out");
		return null;
	}
}
