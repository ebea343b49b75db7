package evteto.swing;

import javax.swing.JPanel;

/** SKELETON - to be filled. */
public class WelcomePane extends JPanel {
	public String getMessage() { return null; }
	public void setMessage(String m) { }
}
