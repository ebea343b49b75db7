package evteto.swing;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Panel that shows one message in its centre, such as a greeting or the state of a download.
 * The message is a bound property.
 */
public class WelcomePane extends JPanel {
	private String fieldMessage = null;
	private JLabel ivjMessageLabel = null;

	public WelcomePane() {
		super();
		initialize();
	}

	private JLabel getMessageLabel() {
		if (ivjMessageLabel == null) {
			ivjMessageLabel = new JLabel();
			ivjMessageLabel.setName("MessageLabel");
			ivjMessageLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			ivjMessageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return ivjMessageLabel;
	}

	public String getMessage() {
		return fieldMessage;
	}

	private void initialize() {
		setName("WelcomePane");
		setLayout(new BorderLayout());
		add(getMessageLabel(), BorderLayout.CENTER);
		setBorder(new EtchedBorder());
	}

	/**
	 * The label shows the text before listeners hear of it. No event is fired when the old and new
	 * messages are equal and not null.
	 */
	public void setMessage(String message) {
		String oldValue = fieldMessage;
		fieldMessage = message;
		getMessageLabel().setText(message);
		firePropertyChange("message", oldValue, message);
	}
}
