/*
 * Shows one page of a class's object list below a toolbar of paging and letter controls. setModel
 * fills the letter box from a ClassListModel, registers this panel for the model's "currentPanel"
 * changes and hands every control to a ClassListMediator, which turns clicks and selections into
 * model queries. Each new panel the model fires reaches setPanel through propertyChange and
 * replaces the content area. setPanel then either disables the controls for a status WelcomePane
 * or re-enables those that fit the selected page. Components are built lazily by their getters.
 */
package evteto.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class ClassListDisplayer extends JPanel implements PropertyChangeListener {
	private JToolBar ivjJToolBar1 = null;
	private JPanel ivjJPanel3 = null;
	private GridLayout ivjJPanel3GridLayout = null;
	private JPanel ivjJPanel1 = null;
	private GridLayout ivjJPanel1GridLayout = null;
	private ClassListModel model = null;
	private JButton ivjAllButton = null;
	private JComboBox ivjLetterBox = null;
	private JLabel ivjLetterLabel = null;
	private JButton ivjNextButton = null;
	private JComboBox ivjPageBox = null;
	private JLabel ivjPageLabel = null;
	private JButton ivjPreviouseButton = null;
	/**
	 * Backs the overridden getName and setName, so it holds the model's class name rather than a
	 * Swing component name.
	 */
	private String className = null;
	/**
	 * Created in initialize and registered as listener on every button and combo box; checkGUI
	 * also asks it for the selected page.
	 */
	private ClassListMediator mediator = null;
	/**
	 * Entries per page: the page count in setPageBox and each query's start offset and size in the
	 * mediator are derived from it.
	 */
	public static final int TOTAL_LIST_NUMBER = 500;
	/**
	 * The model in use; propertyChange compares event sources against it.
	 */
	private ClassListModel ivjModel = null;
	private JPanel ivjJPanel2 = null;
	/**
	 * Set by setPageBox and read by checkGUI to decide which paging buttons apply.
	 */
	private int totalPage;

	private JPanel currentPanel = null;
	private JPanel ivjJPanel4 = null;

	/**
	 * Builds the toolbar and an empty content area without a model, as main does.
	 */
	public ClassListDisplayer() {
		super();
		initialize();
	}

	/**
	 * setModel calls initialize itself, then loads the letter list and starts the first listing.
	 */
	public ClassListDisplayer(ClassListModel model) {
		setModel(model);
	}

	/**
	 * Enables only the paging buttons that lead to an existing page: with 3 pages, page 1 enables
	 * Next, page 2 both and page 3 Previous, while with 0 or 1 page both stay off. All stays off
	 * while the letter box shows its first entry, which is the one All selects.
	 */
	protected void checkGUI(int page) {
		getPreviouseButton().setEnabled(false);
		getNextButton().setEnabled(false);
		getAllButton().setEnabled(true);
		getPageBox().setEnabled(true);
		getLetterBox().setEnabled(true);
		if (getLetterBox().getSelectedIndex() == 0)
			getAllButton().setEnabled(false);
		int totalPage = getTotalPage();
		if (totalPage > 1) {
			if (page > 1 && page < totalPage) {
				getPreviouseButton().setEnabled(true);
				getNextButton().setEnabled(true);
			} else if (page == 1) {
				getPreviouseButton().setEnabled(false);
				getNextButton().setEnabled(true);
			} else if (page == totalPage) {
				getPreviouseButton().setEnabled(true);
				getNextButton().setEnabled(false);
			}
		}
	}

	/**
	 * Called from propertyChange; it reads the panel back from the model, which holds the same
	 * value the event carries.
	 */
	private void connEtoC1(java.beans.PropertyChangeEvent arg1) {
		try {
			// Runs on the event thread, where fetchObjects has the model fire the change.
			setPanel(this.getModel().getCurrentPanel());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Used while a status pane is shown, so no new page or letter can be picked until a listing
	 * arrives.
	 */
	public void disableGUI() {
		getPreviouseButton().setEnabled(false);
		getNextButton().setEnabled(false);
		getAllButton().setEnabled(false);
		getPageBox().setEnabled(false);
		getLetterBox().setEnabled(false);
	}
	/**
	 * Return the AllButton property value.
	 *
	 * @return JButton
	 */

	protected JButton getAllButton() {
		if (ivjAllButton == null) {
			try {
				ivjAllButton = new JButton();
				ivjAllButton.setName("AllButton");
				ivjAllButton.setToolTipText("List All Entries");
				ivjAllButton.setText("All...");

				ivjAllButton.setMaximumSize(new Dimension(37, 39));
				ivjAllButton.setHorizontalTextPosition(SwingConstants.CENTER);
				ivjAllButton.setVerticalTextPosition(SwingConstants.BOTTOM);
				ivjAllButton.setPreferredSize(new Dimension(37, 39));
				ivjAllButton.setMargin(new Insets(0, 0, 0, 0));
				ivjAllButton.setMinimumSize(new Dimension(37, 39));
				// Starts disabled; setModel or checkGUI enables it once an entry other than the
				// first is shown.
				ivjAllButton.setEnabled(false);
				// No action command is set, so the button reports its text "All..." as the
				// command, which the mediator matches.
				ivjAllButton.addActionListener(mediator);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjAllButton;
	}

	public JPanel getCurrentPanel() {
		return currentPanel;
	}
	/**
	 * Return the JPanel1 property value.
	 *
	 * @return JPanel
	 */

	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setToolTipText("List by Specified Leading Letter");
				ivjJPanel1.setLayout(getJPanel1GridLayout());
				ivjJPanel1.setMaximumSize(new Dimension(120, 39));
				ivjJPanel1.setPreferredSize(new Dimension(120, 39));
				ivjJPanel1.setEnabled(true);
				ivjJPanel1.setMinimumSize(new Dimension(120, 39));
				getJPanel1().add(getLetterLabel(), getLetterLabel().getName());
				getJPanel1().add(getLetterBox(), getLetterBox().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjJPanel1;
	}
	/**
	 * Return the JPanel1GridLayout property value.
	 *
	 * @return GridLayout
	 */

	private GridLayout getJPanel1GridLayout() {
		GridLayout ivjJPanel1GridLayout = null;
		try {
			ivjJPanel1GridLayout = new GridLayout();
			ivjJPanel1GridLayout.setRows(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
		return ivjJPanel1GridLayout;
	}
	/**
	 * Return the JPanel2 property value.
	 *
	 * @return JPanel
	 */

	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(new BorderLayout());
				// JPanel4 is only a bordered placeholder; the first setPanel call removes it.
				getJPanel2().add(getJPanel4(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjJPanel2;
	}
	/**
	 * Return the JPanel3 property value.
	 *
	 * @return JPanel
	 */

	private JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setToolTipText("List Page By Page");
				ivjJPanel3.setLayout(getJPanel3GridLayout());
				ivjJPanel3.setMaximumSize(new Dimension(65, 39));
				ivjJPanel3.setPreferredSize(new Dimension(65, 39));
				ivjJPanel3.setEnabled(true);
				ivjJPanel3.setMinimumSize(new Dimension(65, 39));
				getJPanel3().add(getPageLabel(), getPageLabel().getName());
				getJPanel3().add(getPageBox(), getPageBox().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjJPanel3;
	}
	/**
	 * Return the JPanel3GridLayout property value.
	 *
	 * @return GridLayout
	 */

	private GridLayout getJPanel3GridLayout() {
		GridLayout ivjJPanel3GridLayout = null;
		try {
			ivjJPanel3GridLayout = new GridLayout();
			ivjJPanel3GridLayout.setRows(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
		return ivjJPanel3GridLayout;
	}
	/**
	 * Return the JPanel4 property value.
	 *
	 * @return JPanel
	 */

	private JPanel getJPanel4() {
		if (ivjJPanel4 == null) {
			try {
				ivjJPanel4 = new JPanel();
				ivjJPanel4.setName("JPanel4");
				ivjJPanel4.setLayout(null);
				ivjJPanel4.setBorder(new EtchedBorder());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjJPanel4;
	}
	/**
	 * Return the JToolBar1 property value.
	 *
	 * @return JToolBar
	 */

	private JToolBar getJToolBar1() {
		if (ivjJToolBar1 == null) {
			try {
				ivjJToolBar1 = new JToolBar();
				ivjJToolBar1.setName("JToolBar1");
				ivjJToolBar1.setPreferredSize(new Dimension(338, 45));
				ivjJToolBar1.setMaximumSize(new Dimension(338, 45));
				ivjJToolBar1.setMinimumSize(new Dimension(338, 45));
				// Toolbar order is previous, next and All, then the page chooser and the letter
				// chooser, each behind a separator.
				getJToolBar1().add(getPreviouseButton(), getPreviouseButton().getName());
				getJToolBar1().add(getNextButton(), getNextButton().getName());
				getJToolBar1().add(getAllButton(), getAllButton().getName());
				        ivjJToolBar1.addSeparator();
				ivjJToolBar1.add(getJPanel3());
				        ivjJToolBar1.addSeparator();
				ivjJToolBar1.add(getJPanel1());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjJToolBar1;
	}
	/**
	 * Return the LetterBox property value.
	 *
	 * @return JComboBox
	 */

	protected JComboBox getLetterBox() {
		if (ivjLetterBox == null) {
			try {
				ivjLetterBox = new JComboBox();
				ivjLetterBox.setName("LetterBox");
				ivjLetterBox.setEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjLetterBox;
	}
	/**
	 * Return the LetterLabel property value.
	 *
	 * @return JLabel
	 */

	protected JLabel getLetterLabel() {
		if (ivjLetterLabel == null) {
			try {
				ivjLetterLabel = new JLabel();
				ivjLetterLabel.setName("LetterLabel");
				ivjLetterLabel.setText("Letter List");
				ivjLetterLabel.setForeground(Color.black);
				ivjLetterLabel.setEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjLetterLabel;
	}

	public ClassListModel getModel() {
		return ivjModel;
	}
	/**
	 * Overrides Component.getName, so it returns the class name stored by setName.
	 */
	public String getName() {
		return className;
	}
	/**
	 * Return the NextButton property value.
	 *
	 * @return JButton
	 */

	protected JButton getNextButton() {
		if (ivjNextButton == null) {
			try {
				ivjNextButton = new JButton();
				ivjNextButton.setName("NextButton");
				ivjNextButton.setToolTipText("Next Page");
				ivjNextButton.setText("");
				ivjNextButton.setHorizontalTextPosition(SwingConstants.CENTER);
				// The mediator matches this command to step the page box forward; "previous" below
				// steps it back.
				ivjNextButton.setActionCommand("next");
				ivjNextButton.setVerticalTextPosition(SwingConstants.BOTTOM);
				ivjNextButton.setIcon(new ImageIcon(ClassListDisplayer.class.getResource("next.gif")));
				ivjNextButton.setMargin(new Insets(0, 0, 0, 0));
				ivjNextButton.setEnabled(false);

				ivjNextButton.addActionListener(mediator);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjNextButton;
	}
	/**
	 * Return the PageBox property value.
	 *
	 * @return JComboBox
	 */

	protected JComboBox getPageBox() {
		if (ivjPageBox == null) {
			try {
				ivjPageBox = new JComboBox();
				ivjPageBox.setName("PageBox");
				ivjPageBox.setEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjPageBox;
	}
	/**
	 * Return the PageLabel property value.
	 *
	 * @return JLabel
	 */

	private JLabel getPageLabel() {
		if (ivjPageLabel == null) {
			try {
				ivjPageLabel = new JLabel();
				ivjPageLabel.setName("PageLabel");
				ivjPageLabel.setText("Page List");
				ivjPageLabel.setForeground(Color.black);
				ivjPageLabel.setEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjPageLabel;
	}
	/**
	 * Return the PreviouseButton property value.
	 *
	 * @return JButton
	 */

	protected JButton getPreviouseButton() {
		if (ivjPreviouseButton == null) {
			try {
				ivjPreviouseButton = new JButton();
				ivjPreviouseButton.setName("PreviouseButton");
				ivjPreviouseButton.setToolTipText("Previouse Page");
				ivjPreviouseButton.setText("");
				ivjPreviouseButton.setHorizontalTextPosition(SwingConstants.CENTER);
				ivjPreviouseButton.setActionCommand("previous");
				ivjPreviouseButton.setVerticalTextPosition(SwingConstants.BOTTOM);
				ivjPreviouseButton.setIcon(new ImageIcon(ClassListDisplayer.class.getResource("prev.gif")));
				ivjPreviouseButton.setMargin(new Insets(0, 0, 0, 0));
				ivjPreviouseButton.setEnabled(false);

				ivjPreviouseButton.addActionListener(mediator);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjPreviouseButton;
	}

	public int getTotalPage() {
		return totalPage;
	}

	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initializes connections.
	 */
	private void initConnections() {
	}

	private void initialize() {
		// Must come before the toolbar is built, because the button getters register mediator as
		// listener when they first create the buttons.
		mediator = new ClassListMediator();
		setName("ClassListDisplayer1");
		setLayout(new BorderLayout());
		setSize(371, 186);
		add(getJToolBar1(), "North");
		add(getJPanel2(), "Center");
		initConnections();
		setBorder(new EtchedBorder());
	}

	/**
	 * Shows a model-less panel in its own frame; closing the window ends the JVM.
	 */
	public static void main(String[] args) {
		try {
			JFrame frame = new JFrame("ClassListDisplayer");
			ClassListDisplayer aClassListDisplayer1 =
				new ClassListDisplayer();

			frame.getContentPane().add("Center", aClassListDisplayer1);
			frame.setSize(aClassListDisplayer1.getSize());
			frame.setVisible(true);
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Only currentPanel changes from this panel's own model are handled; other properties and
	 * sources are ignored.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		if (evt.getSource() == getModel() && evt.getPropertyName().equals("currentPanel"))
			connEtoC1(evt);
	}

	public void setModel(ClassListModel m) {
		initialize();
		ClassListModel localModel = m;
		setName(localModel.getClassName());
		// The starting label's tooltip names the letter-list entry to show first.
		JLabel starting = localModel.getStartingLabel();
		String firstItem = starting.getToolTipText();
		Vector list = localModel.getLetterList();
		// Items go in before the mediator listens, so the selection the box makes when its first
		// item arrives starts no query.
		for (int i = 0; i < list.size(); i++) {
			getLetterBox().addItem(list.elementAt(i));
		}
		ivjModel = localModel;
		ivjModel.addPropertyChangeListener(this);
		mediator.setDisplayer(this);
		mediator.setModel(localModel);
		getPageBox().addItemListener(mediator);
		getLetterBox().addItemListener(mediator);
		// When the first entry is wanted it is already selected, and selecting it again would fire
		// no event, so the mediator gets an equivalent SELECTED event directly; parseSelectedItem
		// reads the selection from the box itself.
		if (firstItem.equals(list.elementAt(0))) mediator.itemStateChanged(
			new ItemEvent(
				getLetterBox(),
				0,
				firstItem,
				ItemEvent.SELECTED));
		else {
			// Any other starting entry enables All, and selecting it fires a real SELECTED event
			// to the mediator.
			getAllButton().setEnabled(true);
			getLetterBox().setSelectedItem(firstItem);
		}
	}

	/**
	 * Also overrides Component.setName: the call in initialize stores its text here, and setModel
	 * then replaces it with the model's class name.
	 */
	public void setName(String n) {
		className = n;
	}

	/**
	 * Fills the page box with one entry per page needed for the given number of entries.
	 *
	 * @param totalNumber number of entries to list
	 */
	protected void setPageBox(int totalNumber) {
		// Rounds up to whole pages: 1200 entries give (1200 + 499) / 500 = 3 pages, 500 give 1,
		// and 0 give none, leaving the box empty.
		totalPage = (totalNumber + TOTAL_LIST_NUMBER-1) / TOTAL_LIST_NUMBER;
		JComboBox cb = getPageBox();
		// remove all
		cb.removeAllItems();
		// Adding "1" to the emptied box selects it, which fires a SELECTED event that the mediator
		// answers by fetching page 1 for the current letter.
		for (int i = 1; i <= totalPage; i++)
			cb.addItem(i + "");
	}
	public void setPanel(JPanel panel) {
		getJPanel2().removeAll();
		// Each panel gets a new scroll pane; revalidate makes the layout take up the replacement.
		getJPanel2().add(new JScrollPane(panel), "Center");
		getJPanel2().revalidate();
		// A WelcomePane means a download is under way, so the controls stay off until the list
		// arrives; a list panel re-enables them for the page the mediator last selected.
		if (panel instanceof WelcomePane)
			disableGUI();
		else
			checkGUI(mediator.getSelectedPage());
	}
}
