/*
 * Builds a QueryPanel whose JSControl has logged in as guest on the AceDB port. The test finds the
 * panel's two text areas and two buttons by walking its component tree. It then types a find and a
 * list into the query area, clicks Query, checks the result area, and clicks Reset.
 */
package selraVik;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The query window against the AceDB stand-in, logged in as its main does. */
public class QueryPanelTest {
	/**
	 * Adds every component below c, depth first and parents before children.
	 */
	private static void collect(Container c, List<Component> all) {
		for (Component child : c.getComponents()) {
			all.add(child);
			if (child instanceof Container)
				collect((Container) child, all);
		}
	}

	@Test
	public void queryShowsTheAnswerAndResetClears() throws Exception {
		AceTestServers.start();
		JSControl control = new JSControl("localhost", AceTestServers.ACEDB_PORT);
		control.initializeRequest("guest", "guest");
		QueryPanel panel = new QueryPanel();
		panel.setJSControl(control);
		List<Component> all = new ArrayList<>();
		collect(panel, all);
		JTextArea query = null, result = null;
		JButton queryButton = null, reset = null;
		for (Component c : all) {
			// The editable area is taken as the query and the read-only one as the result; if
			// there are several, the last in tree order wins.
			if (c instanceof JTextArea && ((JTextArea) c).isEditable())
				query = (JTextArea) c;
			else if (c instanceof JTextArea)
				result = (JTextArea) c;
			else if (c instanceof JButton && ((JButton) c).getText().equals("Query"))
				queryButton = (JButton) c;
			else if (c instanceof JButton && ((JButton) c).getText().equals("Reset"))
				reset = (JButton) c;
		}
		// Effectively final copies, so that the lambdas below can use them.
		JTextArea q = query, r = result;
		JButton go = queryButton, clear = reset;
		SwingUtilities.invokeAndWait(() -> {
			q.setText("find Rearrangement *Df*");
			go.doClick();
		});
		// Checked right after invokeAndWait returns, so the answer must already be in the result
		// area when the click's handling ends.
		assertTrue(r.getText(), r.getText().contains("// 2 Active Objects"));
		SwingUtilities.invokeAndWait(() -> {
			q.setText("list");
			go.doClick();
		});
		// list works on the active set that the previous find left on the same connection, in name
		// order.
		assertTrue(r.getText(), r.getText().contains("Rearrangement : \"eDf3\"\nRearrangement : \"hDf6\""));
		SwingUtilities.invokeAndWait(() -> clear.doClick());
		// Reset must empty both the query and the result.
		assertEquals("", q.getText());
		assertEquals("", r.getText());
	}
}
