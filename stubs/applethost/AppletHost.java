/*
 * Stand-in for an applet viewer, which Java 17 no longer has: it does the host's part for the
 * project's applets and no more.
 *   java -cp . applethost.AppletHost <applet class> name=value ...
 * creates the applet, gives it an AppletStub/AppletContext whose getParameter answers from the
 * name=value pairs (names ignore case, as in a page), whose document and code base are the working
 * directory, calls init() and start() and shows it in a frame. showDocument prints the address.
 * Closing the frame stops the applet and ends the program.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {
	private final Map<String, String> params = new HashMap<>();
	private Applet applet;
	private boolean active = false;

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("Usage: java -cp . applethost.AppletHost <applet class> name=value ...");
			return;
		}
		AppletHost host = new AppletHost();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			host.params.put(args[i].substring(0, eq).toLowerCase(), args[i].substring(eq + 1));
		}
		final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		host.applet = applet;
		applet.setStub(host);
		JFrame f = new JFrame("Applet: " + args[0]);
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		f.getContentPane().add(applet, BorderLayout.CENTER);
		applet.init();
		applet.start();
		host.active = true;
		f.setSize(300, 200);
		f.setVisible(true);
	}

	// AppletStub
	public boolean isActive() { return active; }
	public URL getDocumentBase() { return getCodeBase(); }
	public URL getCodeBase() {
		try {
			return new File(System.getProperty("user.dir")).toURI().toURL();
		} catch (MalformedURLException e) {
			return null;
		}
	}
	public String getParameter(String name) { return params.get(name.toLowerCase()); }
	public AppletContext getAppletContext() { return this; }
	/**
	 * Ignored here, unlike an applet viewer, which resizes the applet to the requested size.
	 */
	public void appletResize(int width, int height) { }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * Null for every name, unlike a browser, which returns the page's applet of that name.
	 */
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
	public void showDocument(URL url) { System.out.println(url); }
	public void showDocument(URL url, String target) { System.out.println(url); }
	public void showStatus(String status) { System.out.println(status); }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
