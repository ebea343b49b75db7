/*
 * Builds a small search form that opens its own window when constructed. Once setDbFrame supplies
 * the database frame, the form runs a name search over one database class. The top row holds a
 * class list and a pattern field that defaults to "*", and the bottom row holds a start button.
 * Pressing the button or Enter in the field goes through actionPerformed and connEtoC1 to
 * jButton1_ActionPerformed. That method counts matches through the frame's accessor, builds list
 * models and a displayer, and puts the displayer in the window above this panel. Each widget is
 * created lazily by its getter and cached in a field.
 */
package evteto.swing;

import jade.db.AceAccessor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class SearchPanel extends JPanel implements ActionListener {

	private JButton ivjJButton1 = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private JTextField ivjJTextField1 = null;
	private GridLayout ivjSearchPanelGridLayout = null;
	/**
	 * Null until setDbFrame is called; the search reads its accessor, and the class list is filled
	 * from its names.
	 */
	private AceDBFrame dbFrame; 
	private JComboBox ivjJComboBox1 = null;
	/**
	 * Created in initialize; every search clears and rebuilds its content pane.
	 */
	private JFrame frame = null;

	public SearchPanel() {
		super();
		initialize();
	}

	/**
	 * Enter in the text field and a click on the button both start the same search, told apart
	 * only by event source.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == this.getJButton1()) {
			this.connEtoC1(e);
		} else if (e.getSource() == this.getJTextField1()) {
			this.connEtoC1(e);
		}

	}

	/**
	 * Any Throwable from the search reaches handleException, which drops it, so a failed search
	 * has no visible effect. This includes a NullPointerException when no class is selected or no
	 * database frame is set.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			this.jButton1_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * @return evteto.swing.AceDBFrame
	 */
	public AceDBFrame getDbFrame() {
		return dbFrame;
	}

	private JButton getJButton1() {
		if (ivjJButton1 == null) {
			try {
				ivjJButton1 = new JButton();
				ivjJButton1.setName("JButton1");
				ivjJButton1.setText("Start Search...");
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
		return ivjJButton1;
	}

	private JComboBox getJComboBox1() {
		if (ivjJComboBox1 == null) {
			try {
				ivjJComboBox1 = new JComboBox();
				ivjJComboBox1.setName("JComboBox1");
				ivjJComboBox1.setPreferredSize(new Dimension(150, 25));
				ivjJComboBox1.setMaximumSize(new Dimension(32767, 20));
				ivjJComboBox1.setMinimumSize(new Dimension(126, 20));
				ivjJComboBox1.setToolTipText("Select a class from this list");
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
		return ivjJComboBox1;
	}

	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Specify Class...");
				ivjJLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("with name...");
				ivjJLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	private JPanel getJPanel1() {
		GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
		GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
		GridBagConstraints constraintsJTextField1 = new GridBagConstraints();
		GridBagConstraints constraintsJComboBox1 = new GridBagConstraints();

		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new GridBagLayout());

				// Grid columns set the reading order: label (0), class list (1), second label (2),
				// then the text field across columns 3 and 4, stretched horizontally. The order of
				// the add calls does not matter.
				constraintsJLabel1.gridx = 0;
				constraintsJLabel1.gridy = 0;
				constraintsJLabel1.gridwidth = 1;
				constraintsJLabel1.gridheight = 1;
				constraintsJLabel1.anchor = GridBagConstraints.CENTER;
				constraintsJLabel1.weightx = 0.0;
				constraintsJLabel1.weighty = 0.0;
				// The nested getJPanel1 call returns at once because the field was assigned above,
				// so the label goes into this same panel.
				getJPanel1().add(getJLabel1(), constraintsJLabel1);

				constraintsJLabel2.gridx = 2;
				constraintsJLabel2.gridy = 0;
				constraintsJLabel2.gridwidth = 1;
				constraintsJLabel2.gridheight = 1;
				constraintsJLabel2.anchor = GridBagConstraints.CENTER;
				constraintsJLabel2.weightx = 0.0;
				constraintsJLabel2.weighty = 0.0;
				getJPanel1().add(getJLabel2(), constraintsJLabel2);

				constraintsJTextField1.gridx = 3;
				constraintsJTextField1.gridy = 0;
				constraintsJTextField1.gridwidth = 2;
				constraintsJTextField1.gridheight = 1;
				constraintsJTextField1.fill = GridBagConstraints.HORIZONTAL;
				constraintsJTextField1.anchor = GridBagConstraints.CENTER;
				constraintsJTextField1.weightx = 0.0;
				constraintsJTextField1.weighty = 0.0;
				getJPanel1().add(getJTextField1(), constraintsJTextField1);

				constraintsJComboBox1.gridx = 1;
				constraintsJComboBox1.gridy = 0;
				constraintsJComboBox1.gridwidth = 1;
				constraintsJComboBox1.gridheight = 1;
				constraintsJComboBox1.anchor = GridBagConstraints.CENTER;
				constraintsJComboBox1.weightx = 0.0;
				constraintsJComboBox1.weighty = 0.0;
				getJPanel1().add(getJComboBox1(), constraintsJComboBox1);
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	private JPanel getJPanel2() {
		GridBagConstraints constraintsJButton1 = new GridBagConstraints();

		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(new GridBagLayout());

				constraintsJButton1.gridx = 0;
				constraintsJButton1.gridy = 0;
				constraintsJButton1.gridwidth = 1;
				constraintsJButton1.gridheight = 1;
				constraintsJButton1.anchor = GridBagConstraints.CENTER;
				constraintsJButton1.weightx = 0.0;
				constraintsJButton1.weighty = 0.0;
				getJPanel2().add(getJButton1(), constraintsJButton1);
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	private JTextField getJTextField1() {
		if (ivjJTextField1 == null) {
			try {
				ivjJTextField1 = new JTextField();
				ivjJTextField1.setName("JTextField1");
				ivjJTextField1.setToolTipText("Use wild card: * for multiple letters and ? for one letter");
				ivjJTextField1.setText("*");
				ivjJTextField1.setMaximumSize(new Dimension(125, 20));
				ivjJTextField1.setPreferredSize(new Dimension(100, 25));
				ivjJTextField1.setMinimumSize(new Dimension(50, 20));
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
		return ivjJTextField1;
	}

	/**
	 * Builds a new two-row, one-column grid with a 7-pixel vertical gap on each call, so JPanel1
	 * sits above JPanel2.
	 */
	private GridLayout getSearchPanelGridLayout() {
		GridLayout ivjSearchPanelGridLayout = null;
		try {
			ivjSearchPanelGridLayout = new GridLayout(2, 1);
			ivjSearchPanelGridLayout.setVgap(7);
			ivjSearchPanelGridLayout.setHgap(0);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
		return ivjSearchPanelGridLayout;
	}

	/**
	 * Exceptions raised while building the components are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * This panel is the listener for both sources; actionPerformed sorts them out.
	 */
	private void initConnections() {
		this.getJTextField1().addActionListener(this);
		this.getJButton1().addActionListener(this);
	}

	private void initialize() {
		setName("SearchPanel");
		setLayout(this.getSearchPanelGridLayout());
		setSize(425, 66);
		setMaximumSize(new Dimension(0, 50));
		add(this.getJPanel1(), this.getJPanel1().getName());
		add(this.getJPanel2(), this.getJPanel2().getName());
		initConnections();

		// Constructing the panel therefore opens a window right away, with the panel at the
		// bottom; closing it disposes only this window.
		frame = new JFrame();
		frame.setTitle("Object Search");
		frame.getContentPane().add(this, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setSize(430, 90);
		frame.setVisible(true);
	}

	/**
	 * Searches the selected class for names matching the pattern and
	 * shows the result list in the frame.
	 */
	public void jButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Throws when the combo box is empty, because getSelectedItem then returns null; connEtoC1
		// catches it.
		String clName = this.getJComboBox1().getSelectedItem().toString();
		String pattern = this.getJTextField1().getText();
		AceAccessor acc = this.getDbFrame().getAceModel().getAccessor();
		// The count is taken once and reused for the label tooltip, the displayer model and the
		// window title, so all three show the same figure.
		int size = acc.count(clName, pattern);
		// The label holding the pattern is given to both models, with a tooltip such as "a*: 12
		// entries".
		JLabel search = new JLabel(pattern);
		search.setToolTipText(pattern + ": " + size + " entries");

		ClassDisplayerModel displayerModel = new ClassDisplayerModel(clName, size, new JLabel[] {
			search },
			search);
		ClassListModel lm = new ClassListModel(acc, search, displayerModel);

		ClassListDisplayer aListDisplayer = new ClassListDisplayer(lm);
		// A search result is bound to one pattern, so the displayer's all button is disabled and
		// its letter selector and label are hidden.
		aListDisplayer.getAllButton().setEnabled(false);
		aListDisplayer.getLetterBox().setVisible(false);
		aListDisplayer.getLetterLabel().setVisible(false);
		// Clearing and re-adding keeps a single result list: the new displayer goes in the center
		// and this panel goes back to the bottom, so the form stays usable for the next search.
		frame.getContentPane().removeAll();
		frame.getContentPane().setLayout(new BorderLayout(5, 5));
		frame.getContentPane().add(aListDisplayer, BorderLayout.CENTER);
		frame.getContentPane().add(this, BorderLayout.SOUTH);
		// For class Gene, pattern a* and a count of 12, this reads "Search result: Gene a* 12
		// entries".
		frame.setTitle(
			"Search result: "
				+ clName
				+ " "
				+ pattern
				+ " "
				+ size
				+ " entries");
		// Grows the window from its initial 430 by 90 so the list has room; validate then lays out
		// the new children.
		frame.setSize(430, 350);
		frame.getContentPane().validate();
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new javax.swing.JFrame();
			// The constructor already opens its own window; adding the panel here moves it into
			// this frame, since a component has only one parent. This frame takes the 425 by 66
			// size set in initialize.
			Component aSearchPanel = new SearchPanel();
			frame.getContentPane().add("South", aSearchPanel);
			frame.setSize(aSearchPanel.getSize());
			frame.setVisible(true);

			java.awt.event.WindowListener aWindowListener =
				new WindowAdapter() {
				// Closing this window ends the whole program, unlike the search window, which is
				// only disposed.
				public void windowClosing(
					WindowEvent e) {
					System.exit(0);
				}
			};

			frame.addWindowListener(aWindowListener);
		} catch (Throwable exception) {
			System.err.println(
				"Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Sets the database frame and fills the class list with its names.
	 * @param newDbFrame evteto.swing.AceDBFrame
	 */
	public void setDbFrame(AceDBFrame newDbFrame) {
		dbFrame = newDbFrame;
		Vector names = dbFrame.getNames();
		// Each call appends, so calling it again lists the names a second time.
		for (int i = 0; i < names.size(); i++) {
			this.getJComboBox1().addItem(names.elementAt(i));
		}
	}
}
