package evteto.swing;

import jade.db.AceAccessor;
import jade.db.JSAceAccessor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds the connection to the AceDB gateway and the class names of the database; its main starts
 * the browser.
 */
public class AceModel {
	private AceAccessor accessor = null;
	private Vector category = null;

	public AceModel() {
	}

	public AceAccessor getAccessor() {
		return accessor;
	}

	public Vector getCategory() {
		return category;
	}

	/**
	 * Connects to the gateway given as host and port, reads the class names and opens the browser
	 * frame on them.
	 */
	public static void main(String[] args) {
		// A wrong argument count ends the program with status 0, before any connection.
		if (args.length != 2) {
			System.out.println("Usage: java evteto.swing.AceModel host port");
			System.exit(0);
		}
		String host = args[0];
		// A port that is not a number throws here and ends main.
		int port = Integer.parseInt(args[1]);

		JSAceAccessor accessor = new JSAceAccessor(host, port);
		accessor.write("classes");
		// One class name a line; the gateway leaves empty lines where comments were.
		StringTokenizer st = new StringTokenizer(accessor.read(), "\r\n");
		Vector names = new Vector();
		while (st.hasMoreTokens()) {
			// Trim also drops spaces around a name. The order of the reply is the order of the
			// tree.
			String name = st.nextToken().trim();
			if (name.length() > 0)
				names.addElement(name);
		}

		// The names are set before the frame is built, because its constructor reads them for the
		// tree.
		AceModel model = new AceModel();
		model.setAccessor(accessor);
		model.setCategory(names);

		AceDBFrame frame = new AceDBFrame(model);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the browser ends the whole program.
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}

	public void setAccessor(AceAccessor newValue) {
		accessor = newValue;
	}

	public void setCategory(Vector newValue) {
		category = newValue;
	}
}
