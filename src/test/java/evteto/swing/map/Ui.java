package evteto.swing.map;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Test helper: finds and drives the components that the code under test shows. */
public class Ui {
	/** The components of a type in c and below it. */
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> l = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (type.isInstance(x)) l.add(type.cast(x));
			// A matching container is added and then searched as well, so a match comes before the
			// matches inside it.
			if (x instanceof Container) l.addAll(all((Container) x, type));
		}
		return l;
	}

	/** The components of a type in every window on screen. */
	public static <T> List<T> shown(Class<T> type) {
		List<T> l = new ArrayList<>();
		for (Window w : Window.getWindows())
			if (w.isShowing()) l.addAll(all(w, type));
		return l;
	}

	/**
	 * A sorted set: duplicate texts count once and label order does not matter.
	 */
	public static TreeSet<String> texts(List<? extends JLabel> labels) {
		TreeSet<String> s = new TreeSet<>();
		for (JLabel l : labels) s.add(l.getText());
		return s;
	}

	public static <T extends AbstractButton> T button(List<T> buttons, String text) {
		for (T b : buttons) if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	public static <T> T edt(Callable<T> c) throws Exception {
		// One-element arrays let the lambda hand back its result and its exception.
		Object[] r = new Object[1];
		Exception[] e = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try { r[0] = c.call(); } catch (Exception x) { e[0] = x; }
		});
		// The exception from the event thread is rethrown on the calling thread.
		if (e[0] != null) throw e[0];
		@SuppressWarnings("unchecked") T t = (T) r[0];
		return t;
	}

	/** Waits up to 20 s for the condition, checked on the EDT. */
	public static void waitFor(Callable<Boolean> cond) throws Exception {
		// At most 200 waits of 100 ms, about 20 s; the assertion below checks the condition once
		// more.
		for (int i = 0; i < 200 && !edt(cond); i++) Thread.sleep(100);
		assertTrue("timed out", edt(cond));
	}
}
