package selraVik;

import javax.swing.JPanel;

/** SKELETON - to be filled. */
public class ConnectPanel extends JPanel {
	public void hideUserAndPwd() { }
	public String getHost() { return null; }
	public int getPort() { return 0; }
}
