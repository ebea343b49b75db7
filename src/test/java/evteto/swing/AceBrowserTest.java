/*
 * Drives the running browser through its Swing components and checks what it shows against the
 * sample file, which is parsed into DATA. start runs once: it starts AceTestServers, reads the
 * sample, records the frames already open, launches AceModel.main on the gateway port and waits
 * for the showing AceDBFrame. dispose then closes every frame opened since. All tests share that
 * one browser and the frames it opens, so a test may find windows left by another. Reads and
 * changes of Swing state go through onEdt, invokeAndWait or waitFor, and waitFor polls until its
 * probe returns non-null.
 */
package evteto.swing;

import static evteto.swing.map.Ui.all;
import static org.junit.Assert.*;

import jade.db.AceAccessor;
import jade.db.AceObject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import selraVik.AceTestServers;

/**
 * The browser as AceModel.main starts it, against the AceDB stand-in and the gateway; what it
 * shows is checked against the sample data itself.
 */
public class AceBrowserTest {
	/**
	 * Each find matches one token. A double-quoted string puts its content, without the quotes and
	 * with backslash escapes left as written, in group 1. Otherwise a run of non-space characters
	 * goes in group 2. For the line Locus : "unc 11" it yields Locus, : and unc 11.
	 */
	private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)");
	/** class -> object name -> the tokens of the object's lines */
	private static final Map<String, Map<String, List<String>>> DATA = new LinkedHashMap<>();
	/**
	 * Used by most tests. cancelGoesBackToPreviousPanel builds a second AceDBFrame over its own
	 * model instead.
	 */
	private static AceDBFrame browser;
	/**
	 * Frames that existed before the browser was launched; dispose leaves these open and closes
	 * the rest.
	 */
	private static List<Frame> initialFrames;

	@BeforeClass
	public static void start() throws Exception {
		// The servers start before AceModel.main so the browser has a gateway to connect to when
		// it starts.
		AceTestServers.start();
		readSample();
		// Taken before main, so the browser window and everything it opens count as new.
		initialFrames = List.of(Frame.getFrames());
		AceModel.main(new String[] { "localhost", "" + AceTestServers.GATEWAY_PORT });
		// main returns without a handle on its window, so this polls until an AceDBFrame is
		// showing.
		browser = (AceDBFrame) waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof AceDBFrame && f.isShowing())
					return f;
			return null;
		});
	}

	@AfterClass
	public static void dispose() throws Exception {
		// Runs on the event thread. It also closes the second AceDBFrame of
		// cancelGoesBackToPreviousPanel and every view, search and setting window the tests
		// opened.
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (!initialFrames.contains(f))
					f.dispose();
		});
	}

	/** A class's letter counts, a letter's entries, an entry's tree, a reference in it. */
	@Test
	public void browsesClassLetterEntryAndReference() throws Exception {
		// The class with the most objects gives the most letters and entries to check.
		String cls = largestClass();
		assertTrue(browser.getNames().contains(cls));
		ClassDisplayer index = (ClassDisplayer) choose(cls, ClassDisplayer.class);
		// The class chosen in the tree becomes the title of the first tab.
		assertEquals(cls, onEdt(() -> ((JTabbedPane) find(browser, JTabbedPane.class)).getTitleAt(0)));
		Map<String, List<String>> objects = DATA.get(cls);
		// The index's total label counts every object of the class in the sample.
		assertEquals("Total: " + objects.size() + " entries", index.getModel().getLabelAll().getToolTipText());
		JLabel clicked = null;
		String letter = null;
		// Each letter label must carry a tooltip such as A*: 3 entries, or none when no name
		// starts with that letter, case ignored. The loop also keeps the letter with the most
		// entries, which must be above one, for clicking. On a tie the earlier label stays,
		// because only a strictly larger count replaces it.
		for (JLabel l : index.getIndexSelector1Index()) {
			String c = l.getText();
			int n = entries(cls, c + "*").size();
			assertEquals(c, n == 0 ? null : c + "*: " + n + " entries", l.getToolTipText());
			if (n > 1 && (clicked == null || n > entries(cls, letter + "*").size())) {
				clicked = l;
				letter = c;
			}
		}
		assertNotNull("no letter with several entries", clicked);

		final JLabel label = clicked;
		// dispatchEvent hands the click straight to the label's listeners, bypassing the system
		// event queue.
		SwingUtilities.invokeAndWait(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
				0, 0, 1, 1, 1, false)));
		// The index is replaced in the first tab by the list of that letter's entries.
		ClassListDisplayer list = (ClassListDisplayer) waitFor(() -> tab() instanceof ClassListDisplayer ? tab() : null);
		TreeSet<String> expected = new TreeSet<>(entries(cls, letter + "*"));
		// The list fills in after the tab appears, so this waits until the label texts equal the
		// expected names as a set.
		List<ObjectLabel> shown = waitFor(() -> {
			List<ObjectLabel> ls = all(list, ObjectLabel.class);
			return names(ls).equals(expected) ? ls : null;
		});

		// the entry with the most lines, opened as a press on its label does
		ObjectLabel entry = shown.get(0);
		// Picks the label whose object has the longest token list; ties keep the earlier label.
		for (ObjectLabel l : shown)
			if (objects.get(l.getText()).size() > objects.get(entry.getText()).size())
				entry = l;
		press(entry);
		// The object's frame is titled with the class, a colon and a space, then the name.
		JFrame view = frame(cls + ": " + entry.getText());
		JTree tree = (JTree) find(view, JTree.class);
		// Preorder walk: the first text is the root and the rest are the nodes beneath it.
		List<String> nodes = onEdt(() -> {
			List<String> texts = new ArrayList<>();
			collect((TreeNode) tree.getModel().getRoot(), texts);
			return texts;
		});
		assertEquals(entry.getText(), nodes.get(0));
		// Compared as sets, so node order and repeated tokens do not matter. Every token of the
		// object's lines must appear as a node, and no node may fall outside them.
		assertEquals(new TreeSet<>(objects.get(entry.getText())), new TreeSet<>(nodes.subList(1, nodes.size())));

		// a referenced object in the tree opens on a press on its row
		Rectangle row = onEdt(() -> {
			// getRowCount is read again on each pass, so rows that appear when a row is expanded
			// get expanded too, and the whole tree ends up open.
			for (int i = 0; i < tree.getRowCount(); i++)
				tree.expandRow(i);
			// Row 0 is the entry itself, so the search starts at row 1 and takes the first row
			// that holds an ObjectLabel.
			for (int i = 1; i < tree.getRowCount(); i++) {
				Object node = ((DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject();
				if (node instanceof ObjectLabel)
					return tree.getRowBounds(i);
			}
			return null;
		});
		assertNotNull("the entry has no reference", row);
		String target = onEdt(() -> {
			// The node under a point just inside the row gives the name that the new frame's title
			// must end with.
			TreePath p = tree.getClosestPathForLocation(row.x + 2, row.y + 2);
			ObjectLabel ref = (ObjectLabel) ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
			return ref.getText();
		});
		// The press lands at the centre of the found row.
		SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0,
				row.x + row.width / 2, row.y + row.height / 2, 1, false)));
		// view is excluded so that the entry's own frame cannot satisfy the wait.
		waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f.getTitle().endsWith(": " + target) && f != view)
					return f;
			return null;
		});
	}

	/** The object search lists the matches, and none for a pattern that matches nothing. */
	@Test
	public void searchListsMatches() throws Exception {
		String cls = largestClass();
		// ? stands for one character and * for any run, so this matches names whose second to
		// fifth characters are NC-1, in any case.
		String pattern = "?NC-1*";
		JFrame result = search(cls, pattern);
		TreeSet<String> expected = new TreeSet<>(entries(cls, pattern));
		// The sample must yield at least two matches for the list check to cover more than a
		// single entry.
		assertTrue(expected.size() > 1);
		// The title carries the class, the pattern and the number of matches.
		assertEquals("Search result: " + cls + " " + pattern + " " + expected.size() + " entries", result.getTitle());
		waitFor(() -> names(all(result, ObjectLabel.class)).equals(expected) ? expected : null);

		// A pattern that no sample name matches.
		JFrame none = search(cls, "zzq*x");
		assertEquals("Search result: " + cls + " zzq*x 0 entries", none.getTitle());
		// An absence cannot be polled for, so the test gives late labels half a second to arrive
		// before checking that none did.
		Thread.sleep(500);
		assertTrue(onEdt(() -> all(none, ObjectLabel.class)).isEmpty());
	}

	/** A class set to DumpClassView opens in that view. */
	@Test
	public void viewSettingOpensClassInChosenView() throws Exception {
		// The settings file is resolved against the working directory. Its bytes are saved so the
		// finally block can restore it, or delete it if it did not exist.
		File prop = new File("evteto/view.prop");
		byte[] saved = prop.exists() ? Files.readAllBytes(prop.toPath()) : null;
		try {
			clickMenu("Class View Setting");
			JFrame setting = frame("Class View Setting");
			// A class other than the largest, so the view change leaves alone the class the other
			// tests browse and search.
			String cls = DATA.keySet().stream().filter(c -> !c.equals(largestClass())).findFirst().get();
			String dump = "evteto.swing.classView.DumpClassView";
			SwingUtilities.invokeAndWait(() -> {
				// The first combo box picks the class and the second the view class; OK applies
				// the pair.
				List<JComboBox> boxes = all(setting, JComboBox.class);
				boxes.get(0).setSelectedItem(cls);
				boxes.get(1).setSelectedItem(dump);
				button(setting, "OK").doClick();
			});
			// The panel's text area must list the setting in the form class=viewclass.
			assertTrue(((JTextArea) find(setting, JTextArea.class)).getText().contains(cls + "=" + dump));

			String name = DATA.get(cls).keySet().iterator().next();
			// The first object the browser's accessor finds under this class and name backs the
			// ObjectLabel pressed below.
			AceObject obj = browser.getAceModel().getAccessor().find(cls, name)[0];
			SwingUtilities.invokeAndWait(() -> {
				// another test may have opened this object before
				OpenFrames.getInstance().removeFrame(cls + ": " + name);
				press(new ObjectLabel(obj));
			});
			JFrame view = frame(cls + ": " + name);
			// A dump view shows no tree. Its text must instead contain every token of the object's
			// lines.
			assertNull(find(view, JTree.class));
			String text = ((JTextArea) find(view, JTextArea.class)).getText();
			for (String token : DATA.get(cls).get(name))
				assertTrue(token, text.contains(token));
		} finally {
			// Puts back the saved file, or removes the one this test created.
			if (saved != null)
				Files.write(prop.toPath(), saved);
			else
				prop.delete();
		}
	}

	/** Cancel while the total is counted goes back to the panel shown before, and stays there. */
	@Test
	public void cancelGoesBackToPreviousPanel() throws Exception {
		String first = largestClass();
		// The first class in file order that is not first.
		String second = DATA.keySet().stream().filter(c -> !c.equals(first)).findFirst().get();
		AceAccessor real = browser.getAceModel().getAccessor();
		// Released by the test after it clicks cancel; until then the total count for second
		// hangs, for up to 10 s.
		CountDownLatch cancelled = new CountDownLatch(1);
		AtomicInteger letters = new AtomicInteger();
		AceModel model = new AceModel();
		model.setCategory(browser.getNames());
		// Wraps the browser's accessor. fetch and find pass straight through. count blocks on the
		// latch when asked for second with the pattern *, and counts every other query for second
		// in letters, before answering.
		model.setAccessor(new AceAccessor() {
			public AceObject fetch(String c, String n) {
				return real.fetch(c, n);
			}

			public int count(String c, String p) {
				try {
					if (c.equals(second) && p.equals("*"))
						cancelled.await(10, TimeUnit.SECONDS);
					else if (c.equals(second))
						letters.incrementAndGet();
				} catch (InterruptedException e) {
				}
				// Each call still returns the accessor's count, after any wait.
				return real.count(c, p);
			}

			public AceObject[] find(String c, String p) {
				return real.find(c, p);
			}
		});
		// A second browser window over this model, built and shown on the event thread.
		AceDBFrame frame = onEdt(() -> new AceDBFrame(model));
		SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
		// Opening first leaves its index as the panel to go back to.
		ClassDisplayer before = (ClassDisplayer) choose(frame, first, ClassDisplayer.class);
		// While the total for second is held, the tab shows the progress panel.
		ProgressPanel progress = (ProgressPanel) choose(frame, second, ProgressPanel.class);
		// Cancel is clicked while the count is still blocked; only afterwards is the latch
		// released.
		SwingUtilities.invokeAndWait(() -> progress.getJButton1().doClick());
		cancelled.countDown();
		// The previous panel must come back even though the blocked count then returns.
		waitFor(() -> tab(frame) == before ? before : null);
		// the cancelled run counts no letter and never shows its index
		Thread.sleep(1000);
		assertEquals(0, letters.get());
		assertSame(before, onEdt(() -> tab(frame)));
	}

	/** OK says so when the settings file cannot be read. */
	@Test
	public void viewSettingSaysWhenTheFileCannotBeSet() throws Exception {
		File prop = new File("evteto/view.prop");
		byte[] saved = prop.exists() ? Files.readAllBytes(prop.toPath()) : null;
		// The settings file is replaced by an empty directory of the same name, so writing it
		// fails.
		prop.delete();
		prop.mkdir();
		try {
			ViewSettingPanel panel = onEdt(() -> new ViewSettingPanel());
			// invokeLater rather than invokeAndWait: the OK click shows a message dialog, and if
			// that dialog is modal it would hold invokeAndWait until it closed.
			SwingUtilities.invokeLater(() -> {
				all(panel, JComboBox.class).get(0).setSelectedItem("Locus");
				all(panel, JComboBox.class).get(1).setSelectedItem("evteto.swing.classView.DumpClassView");
				button(panel, "OK").doClick();
			});
			// Takes the first showing JDialog among all windows.
			JDialog message = waitFor(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						return (JDialog) w;
				return null;
			});
			assertTrue(onEdt(() -> all(message, JLabel.class).stream().anyMatch(l -> "Cannot set the view class.".equals(l.getText()))));
			SwingUtilities.invokeAndWait(() -> {
				message.dispose();
				// Closes the dialog and the window that holds the panel.
				SwingUtilities.getWindowAncestor(panel).dispose();
			});
		} finally {
			// The empty directory is removed before the saved bytes, if any, are written back.
			prop.delete();
			if (saved != null)
				Files.write(prop.toPath(), saved);
		}
	}

	/** A model given its accessor after it was made lists too, and its panels change on the event thread. */
	@Test
	public void modelWithAccessorSetLaterListsOnTheEventThread() throws Exception {
		String cls = largestClass();
		// The model is made without an accessor, which is set afterwards.
		ClassListModel model = new ClassListModel();
		model.setAceAccessor(browser.getAceModel().getAccessor());
		model.setClassName(cls);
		// A thread-safe list, since the listener may be called off the test thread.
		List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
		model.addPropertyChangeListener(e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
		model.fetchObjects("Total", 0, ClassListDisplayer.TOTAL_LIST_NUMBER);
		TreeSet<String> expected = new TreeSet<>(DATA.get(cls).keySet());
		// Waits until the current panel's labels name every object of the class.
		waitFor(() -> names(all(model.getCurrentPanel(), JLabel.class)).equals(expected) ? expected : null);
		// Exactly two property changes are expected, both fired on the event thread.
		assertEquals(List.of(true, true), onEventThread);
	}

	/** Cancel reaches the listeners left after one of three is removed. */
	@Test
	public void cancelReachesListenersLeftAfterARemove() throws Exception {
		List<String> heard = new ArrayList<>();
		// Built and clicked on the event thread, so the listeners run there and heard needs no
		// locking.
		SwingUtilities.invokeAndWait(() -> {
			ProgressPanel panel = new ProgressPanel();
			ProgressPanelListener a = e -> heard.add("a"), b = e -> heard.add("b"), c = e -> heard.add("c");
			panel.addProgressPanelListener(a);
			panel.addProgressPanelListener(b);
			panel.addProgressPanelListener(c);
			// Removing the middle listener must leave the first and last, in the order they were
			// added.
			panel.removeProgressPanelListener(b);
			panel.getJButton1().doClick();
		});
		assertEquals(List.of("a", "c"), heard);
	}

	// ---- helpers ----

	private static void readSample() throws Exception {
		// Token list of the object being read, or null between objects.
		List<String> cur = null;
		for (String line : Files.readAllLines(new File("acedb/sample.ace").toPath())) {
			line = line.trim();
			// A blank line ends the current object, so the next line starts a new one.
			if (line.isEmpty()) {
				cur = null;
				continue;
			}
			// Comment lines are skipped without ending the object.
			if (line.startsWith("//"))
				continue;
			List<String> tokens = new ArrayList<>();
			Matcher m = TOKEN.matcher(line);
			while (m.find())
				tokens.add(m.group(1) != null ? m.group(1) : m.group(2));
			// An object's first line names it: token 0 is the class and token 2 the name. So Locus
			// : "unc-11" files the object as unc-11 under Locus. Later lines add their tokens to
			// the same list, and a name seen twice in one class replaces the earlier list.
			if (cur == null) {
				cur = new ArrayList<>();
				DATA.computeIfAbsent(tokens.get(0), k -> new LinkedHashMap<>()).put(tokens.get(2), cur);
			} else
				cur.addAll(tokens);
		}
	}

	/**
	 * DATA keeps file order and only a strictly larger class replaces best, so ties go to the
	 * class met first. Returns null if DATA is empty.
	 */
	private static String largestClass() {
		String best = null;
		for (String c : DATA.keySet())
			if (best == null || DATA.get(c).size() > DATA.get(best).size())
				best = c;
		return best;
	}

	/** The names of a class that match an AceDB pattern, case ignored. */
	private static List<String> entries(String cls, String pattern) {
		// Pattern.quote wraps the pattern in \Q...\E. Each * and ? closes the quote, adds .* or .
		// and reopens it. So ?NC-1* becomes (?i)\Q\E.\QNC-1\E.*\Q\E: one character, NC-1, then
		// anything. matches must cover the whole name.
		String regex = "(?i)" + Pattern.quote(pattern).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
		List<String> names = new ArrayList<>();
		for (String n : DATA.get(cls).keySet())
			if (n.matches(regex))
				names.add(n);
		return names;
	}

	private static Component choose(String cls, Class<?> shown) throws Exception {
		return choose(browser, cls, shown);
	}

	/**
	 * Selects the root's child whose text is cls (the last one if several match) and waits until
	 * the first tab holds a component of the given type. With no match nothing is selected, and
	 * the wait times out.
	 */
	private static Component choose(AceDBFrame frame, String cls, Class<?> shown) throws Exception {
		JTree tree = (JTree) find(frame, JTree.class);
		SwingUtilities.invokeAndWait(() -> {
			TreeNode root = (TreeNode) tree.getModel().getRoot();
			for (int i = 0; i < root.getChildCount(); i++)
				if (root.getChildAt(i).toString().equals(cls))
					tree.setSelectionPath(new TreePath(new Object[] { root, root.getChildAt(i) }));
		});
		return waitFor(() -> shown.isInstance(tab(frame)) ? tab(frame) : null);
	}

	private static Component tab() {
		return tab(browser);
	}

	private static Component tab(AceDBFrame frame) {
		// Component of the first tab of the frame's first JTabbedPane.
		return ((JTabbedPane) find(frame, JTabbedPane.class)).getComponentAt(0);
	}

	private static JFrame search(String cls, String pattern) throws Exception {
		// Frames already open before the menu click, so the wait picks only the search window this
		// click opens.
		Frame[] before = Frame.getFrames();
		clickMenu("Object Search");
		JFrame f = waitFor(() -> {
			for (Frame fr : Frame.getFrames())
				if (fr.isShowing() && find(fr, SearchPanel.class) != null && !List.of(before).contains(fr))
					return (JFrame) fr;
			return null;
		});
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) find(f, JComboBox.class)).setSelectedItem(cls);
			((JTextField) find(f, JTextField.class)).setText(pattern);
			button(f, "Start Search...").doClick();
		});
		return f;
	}

	private static void clickMenu(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Walks every menu of the browser's menu bar and clicks each item with exactly this
			// text.
			for (int i = 0; i < browser.getJMenuBar().getMenuCount(); i++)
				for (Component c : browser.getJMenuBar().getMenu(i).getMenuComponents())
					if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text))
						((AbstractButton) c).doClick();
		});
	}

	/**
	 * First button under c with exactly this text, or null if there is none.
	 */
	private static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		return null;
	}

	private static void press(JLabel label) {
		// A press at (1,1) of the label, sent straight to its listeners.
		label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
	}

	/**
	 * Waits for a showing frame with exactly this title; that frame must be a JFrame.
	 */
	private static JFrame frame(String title) throws Exception {
		return waitFor(() -> {
			for (Frame fr : Frame.getFrames())
				if (fr.isShowing() && fr.getTitle().equals(title))
					return (JFrame) fr;
			return null;
		});
	}

	private static void collect(TreeNode node, List<String> texts) {
		// Preorder: a node's own text comes before its children's. Every node must be a
		// DefaultMutableTreeNode holding a JLabel.
		texts.add(((JLabel) ((DefaultMutableTreeNode) node).getUserObject()).getText());
		for (int i = 0; i < node.getChildCount(); i++)
			collect(node.getChildAt(i), texts);
	}

	private static TreeSet<String> names(List<? extends JLabel> labels) {
		// A sorted set, so comparisons ignore order and repeated texts.
		TreeSet<String> s = new TreeSet<>();
		for (JLabel l : labels)
			s.add(l.getText());
		return s;
	}

	private static Component find(Container c, Class<? extends Component> type) {
		List<? extends Component> l = all(c, type);
		// null when c holds no component of the type.
		return l.isEmpty() ? null : l.get(0);
	}

	/**
	 * Like a Supplier, but allowed to throw, so probes can call methods that declare checked
	 * exceptions.
	 */
	interface Probe<T> {
		T get() throws Exception;
	}

	private static <T> T onEdt(Probe<T> p) throws Exception {
		AtomicReference<T> r = new AtomicReference<>();
		// The Runnable cannot throw a checked exception, so it wraps it. invokeAndWait then
		// reports the failure on the test thread as an InvocationTargetException.
		SwingUtilities.invokeAndWait(() -> {
			try {
				r.set(p.get());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return r.get();
	}

	/** Polls on the event thread for up to 15 s until the probe gives a value. */
	private static <T> T waitFor(Probe<T> p) throws Exception {
		// A null result means not yet; once the tries run out, the test fails.
		for (int i = 0; i < 300; i++) {
			T v = onEdt(p);
			if (v != null)
				return v;
			Thread.sleep(50);
		}
		fail("timed out");
		return null;
	}
}
