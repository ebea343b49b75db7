/*
 * An applet that shows a label and a button. When the button is clicked, it connects to an AceDB
 * server through JSAceAccessor and fetches the "map" object named by the aceobject parameter. It
 * then opens a MapView on that object, which also runs a search when both obj_name and obj_class
 * are given. The host, port and object name come from applet parameters in init, with defaults,
 * and all progress and failure messages go to the label.
 */
package evteto.swing;

import jade.db.AceAccessor;
import jade.db.AceObject;
import jade.db.JSAceAccessor;

import evteto.swing.classView.MapView;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class GeneticMapApplet extends JApplet {
	private String aceobject = null;
	private String host = null;
	private int port;
	private String cls = null;
	private String obj = null;
	private JButton jButton1;
	private JLabel jLabel1;

	public void init() {
		aceobject = getParameter("aceobject");
		host = getParameter("host");
		// A port is parsed only when given; a non-numeric value makes parseInt throw from init.
		String portNr = getParameter("port");
		if (portNr != null)
			port = Integer.parseInt(portNr);
		// With no host, the port is also replaced by 2005, even if a port parameter was given.
		if (host == null ) {
			host = "acedb.example";
			port = 2005;
		}
		if (aceobject == null) {
			aceobject = new String("I");
		}
		obj = getParameter("obj_name");
		cls = getParameter("obj_class");
		initComponents();
	}

	//Component initialization
	private void initComponents() {
		jButton1 = new JButton();
		jLabel1 = new JLabel();
		getContentPane().setLayout(new GridBagLayout());
		jButton1.setText("Show Genetic Map");
		jButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1ActionPerformed(e);
			}
		});
		GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		getContentPane().add(jButton1, gridBagConstraints1);
		jLabel1.setText("Click this button to launch the applet...");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new Insets(0, 0, 15, 0);
		getContentPane().add(jLabel1, gridBagConstraints1);
	}

	private void jButton1ActionPerformed(ActionEvent e) {
		jLabel1.setText("Applet Loading: GeneticMap " + aceobject);
		// The button is never re-enabled, not even after a failure or a missing map, which is why
		// the error text asks for a reload.
		jButton1.setEnabled(false);
		try {
			final AceAccessor accessor = new JSAceAccessor(host, port);
			// A null result means no map object of that name exists, and the method reports it and
			// stops.
			AceObject mapObj = accessor.fetch("map", aceobject);
			if (mapObj == null) {
				jLabel1.setText("Sorry, " + aceobject +" cannot be found in this AceDB.");
				return;
			}
			MapView mv = new MapView(mapObj, this);
			// The search runs only when both obj_name and obj_class are given.
			if (obj != null && cls != null)
				mv.search(cls, obj);
			jLabel1.setText("Loading finished: GeneticMap " + mapObj.name());
		} catch (Exception ex) {
			System.err.println(ex);
			jLabel1.setText("Sorry, cannot get " + aceobject + ". " + "Reload please.");
		}
	}

	public void setMessage(String msg) {
		jLabel1.setText(msg);
	}

	/**
	 * Hosts the applet in a 300x200 frame; closing the window ends the JVM.
	 */
	public static void main(String args[]) {
		JFrame frame = new JFrame("Applet Test");
		GeneticMapApplet appletObj = new GeneticMapApplet();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.getContentPane().add(appletObj, "Center");
		frame.setSize(300, 200);
		frame.setVisible(true);
	}
}
