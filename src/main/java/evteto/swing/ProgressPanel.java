/*
 * Builds a Swing panel that shows a message label, a progress bar and a Cancel button in one
 * column, and turns clicks on that button into cancel events for registered ProgressPanelListener
 * objects. The constructor runs initialize, which creates each component through its lazy getter,
 * places it in a GridBag row and registers the panel as the button's action listener. A click then
 * runs actionPerformed, connEtoC1 and fireCancellactionPerformed, which passes a new EventObject
 * to the multicaster field. The public getters and setters pass values straight to the label, the
 * bar or the button.
 */
package evteto.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel implements ActionListener {

	private JButton ivjJButton1 = null;

	private JLabel ivjJLabel1 = null;

	private JProgressBar ivjJProgressBar1 = null;

	public ProgressPanel() {
		super();
		initialize();
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Compares by identity; this works because getJButton1 returns the same cached button on
		// every call after the first.
		if (e.getSource() == getJButton1())
			connEtoC1(e);
	}

	/**
	 * Registers the listener on the button itself, so it receives the raw ActionEvent alongside
	 * this panel's own handling, not a ProgressPanelListener event.
	 */
	public void addActionListener(ActionListener l) {
		getJButton1().addActionListener(l);
	}

	/**
	 * Reassigned with the result of each add or remove call; fireCancellactionPerformed treats
	 * null as having no listeners to notify.
	 */
	protected transient ProgressPanelListener fieldProgressPanelListenerEventMulticaster = null;

	/**
	 * Method to support listener events.
	 */
	public void addProgressPanelListener(ProgressPanelListener newListener) {
		fieldProgressPanelListenerEventMulticaster = ProgressPanelListenerEventMulticaster
				.add(fieldProgressPanelListenerEventMulticaster, newListener);
	}

	private void connEtoC1(ActionEvent arg1) {
		try {
			// Sends a plain EventObject whose source is this panel, so listeners do not see the
			// original ActionEvent.
			this
					.fireCancellactionPerformed(new java.util.EventObject(this));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Method to support listener events.
	 */
	protected void fireCancellactionPerformed(java.util.EventObject newEvent) {
		if (fieldProgressPanelListenerEventMulticaster == null) {
			return;
		}
		fieldProgressPanelListenerEventMulticaster.CancellactionPerformed(newEvent);
	}

	/**
	 * Return the JButton1 property value.
	 * 
	 * @return JButton
	 */
	public JButton getJButton1() {
		// Creates the button on the first call only; later calls return the stored instance.
		if (ivjJButton1 == null) {
			try {
				ivjJButton1 = new JButton();
				ivjJButton1.setName("JButton1");
				ivjJButton1.setText("Cancel");
				ivjJButton1.setActionCommand("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton1;
	}

	public boolean getJButton1Enabled() {
		return getJButton1().isEnabled();
	}

	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Downloading in Progress ...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JProgressBar1 property value.
	 * 
	 * @return javax.swing.JProgressBar
	 */
	private javax.swing.JProgressBar getJProgressBar1() {
		if (ivjJProgressBar1 == null) {
			try {
				ivjJProgressBar1 = new javax.swing.JProgressBar();
				ivjJProgressBar1.setName("JProgressBar1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJProgressBar1;
	}

	/**
	 * Unless setMaximum has changed it, a new JProgressBar has the range 0 to 100.
	 */
	public int getMaximum() {
		return getJProgressBar1().getMaximum();
	}

	public String getMessage() {
		return getJLabel1().getText();
	}

	public int getValue() {
		return getJProgressBar1().getValue();
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() {
		getJButton1().addActionListener(this);
	}

	/**
	 * Initializes the Panel
	 */
	private void initialize() {
		java.awt.GridBagConstraints constraintsJProgressBar1 = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsJButton1 = new java.awt.GridBagConstraints();

		this.setName("ProgressPanel");
		this.setLayout(new java.awt.GridBagLayout());
		// main sizes its frame from this, so a standalone run opens at 414 by 191 pixels.
		this.setSize(414, 191);

		constraintsJProgressBar1.gridx = 0;
		constraintsJProgressBar1.gridy = 1;
		constraintsJProgressBar1.gridwidth = 1;
		constraintsJProgressBar1.gridheight = 1;
		constraintsJProgressBar1.anchor = java.awt.GridBagConstraints.CENTER;
		constraintsJProgressBar1.weightx = 0.0;
		constraintsJProgressBar1.weighty = 0.0;
		// Adds 20 pixels to the bar's preferred width and 10 to its height.
		constraintsJProgressBar1.ipadx = 20;
		constraintsJProgressBar1.ipady = 10;
		add(getJProgressBar1(), constraintsJProgressBar1);

		constraintsJLabel1.gridx = 0;
		// Row 0 holds the label, row 1 the bar and row 2 the button, so the message sits above the
		// bar.
		constraintsJLabel1.gridy = 0;
		constraintsJLabel1.gridwidth = 1;
		constraintsJLabel1.gridheight = 1;
		constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsJLabel1.anchor = java.awt.GridBagConstraints.WEST;
		constraintsJLabel1.weightx = 0.0;
		constraintsJLabel1.weighty = 0.0;
		// Leaves 5 pixels below the label; the button's insets add 5 pixels above it, giving space
		// on both sides of the bar.
		constraintsJLabel1.insets = new java.awt.Insets(0, 0, 5, 0);
		add(getJLabel1(), constraintsJLabel1);

		constraintsJButton1.gridx = 0;
		constraintsJButton1.gridy = 2;
		constraintsJButton1.gridwidth = 1;
		constraintsJButton1.gridheight = 1;
		constraintsJButton1.anchor = java.awt.GridBagConstraints.CENTER;
		constraintsJButton1.weightx = 0.0;
		constraintsJButton1.weighty = 0.0;
		constraintsJButton1.insets = new java.awt.Insets(5, 0, 0, 0);
		add(getJButton1(), constraintsJButton1);
		// Registers the panel on the button, so clicks reach actionPerformed and then the cancel
		// listeners.
		initConnections();
		setBorder(new javax.swing.border.EtchedBorder());
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			ProgressPanel aProgressPanel;
			aProgressPanel = new ProgressPanel();
			// The content pane uses BorderLayout by default, so the panel fills the center of the
			// frame.
			frame.getContentPane().add("Center", aProgressPanel);
			frame.setSize(aProgressPanel.getSize());
			frame.setTitle("ProgressPane");
			frame.setVisible(true);
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the whole JVM, which suits only this standalone test
					// run.
					System.exit(0);
				}
			});
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Method to support listener events.
	 */
	public void removeProgressPanelListener(ProgressPanelListener newListener) {
		fieldProgressPanelListenerEventMulticaster = ProgressPanelListenerEventMulticaster
				.remove(fieldProgressPanelListenerEventMulticaster, newListener);
	}

	public void setJButton1Enabled(boolean aFlag) {
		getJButton1().setEnabled(aFlag);
	}

	public void setMaximum(int param) {
		getJProgressBar1().setMaximum(param);
	}

	public void setMessage(String param) {
		getJLabel1().setText(param);
	}

	public void setValue(int param) {
		// The bar's default model clamps the value to its range, so with a maximum of 100
		// setValue(150) shows 100.
		getJProgressBar1().setValue(param);
	}
}
