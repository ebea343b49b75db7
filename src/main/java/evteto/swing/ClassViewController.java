/*
 * Decides which panel a class view shows for one class name. Once both a class name and an
 * AceModel are set, whichever comes second calls initialize. That starts a background thread,
 * which shows a ProgressPanel while it counts entries with accessor.count for "*" and for each of
 * "A*" to "Z*". It then shows a ClassDisplayer index built from those counts. Clicking an active
 * index label replaces it with a ClassListDisplayer, and a cancel returns to the panel shown
 * before the progress panel. Every change of panel goes through setCurrentPanel, which fires the
 * bound "currentPanel" property for listeners to display.
 */
package evteto.swing;

import jade.db.AceAccessor;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class ClassViewController implements MouseListener {
	/**
	 * Added to each progress panel before the registered cancel listeners. Because tStop is
	 * volatile, the counting thread sees it at its next letter check. lastPanel is the panel that
	 * the progress panel replaced.
	 */
	protected class CancellAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			tStop = true;
			setCurrentPanel(lastPanel);
		}
	}

	private JPanel fieldCurrentPanel = null;
	/**
	 * Panel replaced by the latest setCurrentPanel call; only the cancel action reads it.
	 */
	private JPanel lastPanel = null;
	protected transient
		PropertyChangeSupport propertyChange;
	private String fieldClassName = null;
	private AceModel aceModel;
	private AceAccessor accessor;
	private ClassDisplayer classDisplayer = null;
	private ClassListDisplayer classListDisplayer = null;
	private int total;
	/**
	 * One slot per letter: index 0 holds the "A*" count and index 25 the "Z*" count.
	 */
	private int[] eachCount = new int[26];
	private Thread t = new Thread();
	private volatile boolean tStop;
	/**
	 * Read when the counting thread builds its progress panel, so a listener added later only
	 * applies to later runs.
	 */
	private Vector cancellListeners = new Vector();
	private Vector objectList;
	private final int MAXNUMBER = 1000;
	private int currentPosition = 0;

	public ClassViewController() {
	}

	/**
	 * The name is set first, while the accessor is still null, so counting starts only in
	 * setAceModel.
	 */
	public ClassViewController(String classe, AceModel model) {
		setClassName(classe);
		setAceModel(model);
	}

	public void addCancelActionListener(ActionListener l) {
		cancellListeners.addElement(l);
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		getPropertyChange().addPropertyChangeListener(listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
	}

	public AceModel getAceModel() {
		return aceModel;
	}

	private ClassDisplayer getClassDisplayer() {
		return classDisplayer;
	}

	private ClassListDisplayer getClassListDisplayer() {
		return classListDisplayer;
	}

	public String getClassName() {
		return fieldClassName;
	}

	public JPanel getCurrentPanel() {
		return fieldCurrentPanel;
	}

	private int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Created on first use with this controller as the event source.
	 */
	protected PropertyChangeSupport getPropertyChange() {
		if (propertyChange == null) {
			propertyChange = new PropertyChangeSupport(this);
		}
		return propertyChange;
	}

	private void handleException(Throwable exception) {
	}

	/** Counts the entries of the class, in total and per initial letter, in a background thread
	 * and then shows the index panel built from these counts.
	 */
	private void initialize() {
		// Without an accessor nothing is started and the current panel stays as it is.
		if (accessor != null) {
			t = new Thread(new Runnable() {
				public void run() {
					final String name = getClassName();
					JLabel[] localLabels = new JLabel[26];
					JLabel localAll = new JLabel();
					localAll.setText("All...");
					localAll.setFont(new Font("Monospaced", Font.BOLD, 12));
					localAll.setBorder(new EtchedBorder());

					ProgressPanel progress = new ProgressPanel();
					progress.setName("Downloading");
					// The loop sets values 0 to 25, so after 'Z' the bar stands at 25 of 26.
					progress.setMaximum(localLabels.length);
					progress.addActionListener(new CancellAction());
					for (int i = 0; i < cancellListeners.size(); i++)
						progress.addActionListener((ActionListener) cancellListeners.elementAt(i));
					// Reset before the progress panel is shown, so an earlier cancel does not stop
					// this run; a cancel after this point ends the thread without building the
					// index panel.
					tStop = false;
					setCurrentPanel(progress);
					Thread.yield();
					// A total of 0 leaves the "All..." label in its default colour and without
					// listeners, so it cannot be clicked.
					total = accessor.count(name, "*"); // count for all
					if (total > 0) {
						localAll.setForeground(Color.blue);
						localAll.addMouseListener(new MouseSenser(localAll));
						localAll.addMouseListener(ClassViewController.this);
						localAll.setToolTipText("Total: " + total + " entries");
					}
					int j = 0;
					// j is the letter's offset: 'A' gives 0 and 'D' gives 3. A cancel is seen
					// before each count, so the thread returns without building the index panel.
					for (char i = 'A'; i <= 'Z'; i++, j++) {
						if (tStop)
							return;
						eachCount[j] = accessor.count(name, i + "*"); // count
						// each
						localLabels[j] = new JLabel(i + "");
						localLabels[j].setFont(new Font("Monospaced", Font.BOLD, 12));
						// Letters with no entries stay plain and get no listeners.
						if (eachCount[j] != 0) {
							localLabels[j].setForeground(Color.blue);
							localLabels[j].setToolTipText(i + "*" + ": " + eachCount[j] + " entries");
							localLabels[j].addMouseListener(new MouseSenser(localLabels[j]));
							// The controller's own mouseClicked then opens the list for this
							// letter.
							localLabels[j].addMouseListener(ClassViewController.this);
						}
						progress.setValue(j);
						Thread.yield();
					}
					ClassDisplayerModel model = new ClassDisplayerModel(name, total, localLabels, localAll);
					setClassDisplayer(new ClassDisplayer(model));
					setCurrentPanel(getClassDisplayer());
				}
			});
			t.start();
		}
	}

	/**
	 * Needs the index panel from a finished run, because the list model takes the ClassDisplayer's
	 * model together with the clicked label.
	 */
	public void mouseClicked(MouseEvent e) {
		// if Click on JLabel(From ClassDisplayer.java), shows all the objects in the JLabel
		JLabel label = null;
		try {
			label = (JLabel) e.getSource();
		} catch (ClassCastException ex) {
			System.out.println(ex);
		}
		ClassListModel listModel = new ClassListModel(accessor, label, getClassDisplayer().getModel());
		setClassListDisplayer(new ClassListDisplayer(listModel));
		setCurrentPanel(getClassListDisplayer());
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		getPropertyChange().removePropertyChangeListener(listener);
	}

	/**
	 * The model must be non-null, since its accessor is read at once.
	 */
	public void setAceModel(AceModel newValue) {
		aceModel = newValue;
		accessor = aceModel.getAccessor();
		if (getClassName() != null) {
			initialize();
		}
	}

	private void setClassDisplayer(ClassDisplayer newValue) {
		if (classDisplayer != newValue) {
			try {
				classDisplayer = newValue;
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
	}

	private void setClassListDisplayer(ClassListDisplayer newValue) {
		if (classListDisplayer != newValue) {
			try {
				classListDisplayer = newValue;
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
	}

	public void setClassName(String className) {
		fieldClassName = className;
		if (accessor != null) {
			initialize();
		}
	}

	/**
	 * PropertyChangeSupport fires nothing when the old and new panels are equal and non-null, so
	 * setting the same panel twice notifies no one.
	 */
	public void setCurrentPanel(JPanel currentPanel) {
		lastPanel = fieldCurrentPanel;
		fieldCurrentPanel = currentPanel;
		firePropertyChange("currentPanel", lastPanel, currentPanel);
	}

	private void setCurrentPosition(int newValue) {
		currentPosition = newValue;
	}
}
