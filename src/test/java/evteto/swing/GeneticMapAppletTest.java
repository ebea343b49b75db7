/*
 * Runs GeneticMapApplet in the applet host against the test servers. It checks the loci, panels
 * and intervals of the map frame the applet opens, and the message it shows when a map is missing.
 */
package evteto.swing;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import evteto.swing.map.IntervalUI;
import evteto.swing.map.LocusDisplay;
import evteto.swing.map.LocusPanel;
import evteto.swing.map.LocusUI;

import java.awt.Color;
import java.awt.Frame;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

/** GeneticMapApplet in the applet host, against the AceDB stand-in through the gateway. */
public class GeneticMapAppletTest {
	/**
	 * Starts the host with the applet class and its parameters, then clicks every enabled Show
	 * Genetic Map button found among the shown buttons.
	 */
	private void runApplet(String map) throws Exception {
		edt(() -> {
			applethost.AppletHost.main(new String[] { "evteto.swing.GeneticMapApplet", "host=localhost",
				"port=" + selraVik.AceTestServers.GATEWAY_PORT, "aceobject=" + map, "obj_class=locus", "obj_name=unc" });
			for (JButton b : shown(JButton.class))
				if (b.isEnabled() && b.getText().equals("Show Genetic Map")) b.doClick();
			return null;
		});
	}

	@Test
	public void opensTheMapViewOfAMapOrSaysItIsMissing() throws Exception {
		// The servers must be running before the applet connects to the gateway port.
		selraVik.AceTestServers.start();
		runApplet("I");
		JFrame f = edt(() -> {
			for (Frame x : Frame.getFrames())
				if (x.isShowing() && x.getTitle().equals("Map View: Map I")) return (JFrame) x;
			return null;
		});
		LocusDisplay loci = all(f, LocusDisplay.class).get(0);
		assertEquals(new TreeSet<>(List.of("bli-3", "dpy-14", "dpy-5", "fog-1", "let-362", "lin-17", "unc-11",
			"unc-13", "unc-29", "unc-54")), edt(() -> texts(all(loci, LocusUI.class))));
		assertEquals(new TreeSet<>(List.of("dpy-5", "lin-17", "unc-11", "unc-29")),
			texts(all(all(f, LocusPanel.class).get(0), LocusUI.class)));
		assertEquals(new TreeSet<>(List.of("eDf3", "hDf6", "szT1")), texts(all(f, IntervalUI.class)));
		// obj_class/obj_name searched the loci.
		for (LocusUI l : all(loci, LocusUI.class))
			assertEquals(l.getName(), l.getName().startsWith("unc") ? Color.red : Color.black, l.getForeground());

		// A map the database lacks gives a label that names it, instead of a map view.
		runApplet("IX");
		assertTrue(edt(() -> texts(shown(JLabel.class))).contains("Sorry, IX cannot be found in this AceDB."));
		f.dispose();
	}
}
