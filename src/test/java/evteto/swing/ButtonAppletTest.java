/*
 * Checks ButtonApplet both in the applet host and through its own main, finding its windows among
 * all frames by title.
 */
package evteto.swing;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

/** ButtonApplet in the applet host; each click opens a new empty MapView frame. */
public class ButtonAppletTest {
	/**
	 * Showing frames whose title begins with Map View, cast to JFrame.
	 */
	private List<JFrame> mapViews() {
		List<JFrame> l = new ArrayList<>();
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().startsWith("Map View")) l.add((JFrame) f);
		return l;
	}

	@Test
	public void eachClickOpensANewEmptyMapView() throws Exception {
		edt(() -> { applethost.AppletHost.main(new String[] { "evteto.swing.ButtonApplet" }); return null; });
		JButton button = edt(() -> button(shown(JButton.class), "Applet View"));
		// Map views already open are subtracted, so only frames from these two clicks count. Two
		// clicks must give two distinct new frames.
		List<JFrame> before = edt(this::mapViews);
		edt(() -> { button.doClick(); button.doClick(); return null; });
		List<JFrame> opened = edt(this::mapViews);
		opened.removeAll(before);
		assertEquals(2, opened.size());
		for (JFrame f : opened) {
			// Each new frame has an empty content pane and is disposed, not hidden, when closed.
			assertEquals(0, f.getContentPane().getComponentCount());
			assertEquals(JFrame.DISPOSE_ON_CLOSE, f.getDefaultCloseOperation());
			f.dispose();
		}
	}

	/** Run as an application through main, the applet shows its button too. */
	@Test
	public void mainShowsTheButton() throws Exception {
		edt(() -> { ButtonApplet.main(new String[0]); return null; });
		JFrame f = edt(() -> {
			for (Frame x : Frame.getFrames())
				if (x.isShowing() && x.getTitle().equals("ButtonApplet Test")) return (JFrame) x;
			return null;
		});
		assertTrue(button(all(f, JButton.class), "Applet View").isShowing());
		f.dispose();
	}
}
