/*
 * Holds one class's name, its letter list and a database accessor, and builds the panels the
 * displayer shows. fetchObjects runs a find query on a worker thread. It first posts a WelcomePane
 * status panel, then a grid of object labels, each applied through setCurrentPanel on the event
 * thread. setCurrentPanel fires a "currentPanel" property change, which is how listeners such as
 * the displayer learn of each new panel.
 */
package evteto.swing;

import jade.db.AceAccessor;
import jade.db.AceAccessorFacade;
import jade.db.AceObject;

import java.awt.Color;
import java.awt.GridLayout;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ClassListModel {
	private String name;
	private PropertyChangeSupport propertyChange;
	private AceAccessor accessor = null;
	private AceAccessorFacade facade = null;
	private JLabel startingLabel = null;
	private Vector letterList = new Vector();
	/**
	 * An empty panel until the first query posts one.
	 */
	private JPanel fieldCurrentPanel = new JPanel();
	/**
	 * An unstarted placeholder, so the newest-query check compares against a thread object before
	 * any query runs.
	 */
	private Thread queryThread = new Thread();
	private Vector list = null; 

	public ClassListModel(){
	}
	/**
	 * The letter list gets the all-entries label first, then each other label that has a tooltip;
	 * setAceAccessor later keeps this accessor because one is already set.
	 */
	public ClassListModel(AceAccessor a, JLabel sLabel, ClassDisplayerModel m)
	{
		accessor = a;
		facade = new AceAccessorFacade(accessor);
		startingLabel = sLabel;
		setClassName(m.getClassName());
		setLetterList(m.getLabelAll(), m.getLabels());	
	}

	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().addPropertyChangeListener(listener);
	}

	public void fetchObjects(String letter, int startEntry, int numberPerPage){
		String pattern = null;
		// "Total" in any letter case becomes the "*" pattern, and any other letter is the pattern
		// itself, so letter "B" for a class named Gene gives "find Gene B".
		if(letter.equalsIgnoreCase("Total")){
			pattern = "*";
		}
		else{
			pattern = letter;
		}
		final String query = "find "+getClassName()+" " + pattern;
		// Each call starts a new thread without stopping an earlier one; only the newest query
		// shows its panels, so a slower earlier query cannot replace a newer result.
		queryThread = new Thread(new Runnable(){
			public void run(){
				final WelcomePane information = new WelcomePane();
				information.setMessage("Downloading data from AceDB...");
				// The status pane goes up first, which makes the displayer disable its controls
				// while the query runs.
				show(information, null);
				Thread.yield(); // more display status
				try{
					AceObject[] objects = facade.getAceObjects(query, startEntry, numberPerPage);
					information.setMessage("Downloading finished.");
					information.repaint();
					Thread.yield();
					Vector list = new Vector();
					for(int i=0; i<objects.length; i++){
						list.addElement(objects[i]);
					}
					show(null, list);
				}
				catch(Throwable exception){
					// On failure no list is posted, so the status pane stays shown with this
					// message.
					information.setMessage("Downloading failed. Try again.");
				}
			}
			/** Shows the panel, or the list, on the event thread if this query is still the newest. */
			private void show(final JPanel panel, final Vector list){
				final Thread thisQuery = Thread.currentThread();
				SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						if(queryThread != thisQuery) return;
						if(list != null) setList(list);
						else setCurrentPanel(panel);
					}
				});
			}
		});
		queryThread.start(); 
	}

	public void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
	}

	public AceAccessor getAceAccessor() {
		return accessor;
	}

	public String getClassName() {
		return name;
	}

	public JPanel getCurrentPanel() {
		return fieldCurrentPanel;
	}

	public Vector getLetterList() {
		return letterList;
	}
	/**
	 * Access the propertyChange property.
	 */
	protected PropertyChangeSupport getPropertyChange() {
		// Created on first use; neither constructor sets it.
		if (propertyChange == null) {
			propertyChange = new PropertyChangeSupport(this);
		};
		return propertyChange;
	}

	public JLabel getStartingLabel() {
		return startingLabel;
	}

	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().removePropertyChangeListener(listener);
	}

	/**
	 * Sets the accessor only if none is set yet.
	 */
	public void setAceAccessor(AceAccessor a) {
		// Later calls are ignored; the first accessor and its facade are kept.
		if(accessor == null){
			accessor = a;
			facade = new AceAccessorFacade(accessor);
		}
	}

	public void setClassName(String n) {
		name = n;
	}

	public void setCurrentPanel(JPanel newValue) {
		JPanel oldValue = fieldCurrentPanel;
		fieldCurrentPanel = newValue;
		// PropertyChangeSupport skips the event when old and new values are equal and non-null;
		// each query builds a new panel, so listeners are notified for each one.
		firePropertyChange("currentPanel", oldValue, newValue);
	}
	
	public void setLetterList(JLabel[] labels){
		// Labels without a tooltip are skipped.
		for(int i=0; i<labels.length; i++){
			if(labels[i].getToolTipText() != null)
			letterList.addElement(labels[i].getToolTipText());
		}
	}

	public void setLetterList(JLabel firstLabel, JLabel[] labels) {
		// The first label's tooltip is added unconditionally, so it is entry 0, the one the All
		// button selects.
		letterList.addElement(firstLabel.getToolTipText());
		for(int i=0; i<labels.length; i++){
			if(labels[i].getToolTipText() != null)
			letterList.addElement(labels[i].getToolTipText());
		}

	}

	public void setLetterList(java.util.Vector newValue) {
		letterList = newValue;
	}

	private void setList(Vector list){
		JPanel listPanel = new JPanel();
		int size = list.size();
		int columns = 10, hgap = 3;
		// Rounds up to whole rows of ten: 25 entries give (int)(2.5 + 0.9) = 3 rows, and 1 entry
		// gives 1 row.
		int row = (int)(size/10.0 + 0.9);
		GridLayout grid = new GridLayout(row, columns, hgap, 1);
		listPanel.setLayout(grid);
		for(int i=0; i<size; i++){
			AceObject obj = (AceObject)list.elementAt(i);
			// Each object becomes a blue ObjectLabel, filled into the ten-column grid row by row.
			JLabel label = new ObjectLabel(obj);
			label.setForeground(Color.blue);
			listPanel.add(label);
		}		
		// Called on the event thread from show, so the displayer swaps panels there.
		setCurrentPanel(listPanel);
	}

	public void setStartingLabel(JLabel newStartingLabel) {
		startingLabel = newStartingLabel;
	}
}
