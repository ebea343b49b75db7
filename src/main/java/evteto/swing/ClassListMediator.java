/*
 * Turns the displayer's button presses and combo-box selections into page changes and model
 * queries, and keeps the current letter and page that the displayer reads back. Buttons only move
 * a combo-box selection, and the item events that follow do the querying.
 */
package evteto.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

import javax.swing.JComboBox;

public class ClassListMediator implements ActionListener, ItemListener {
	private ClassListDisplayer displayer = null;
	private ClassListModel model = null;
	private int selectedPage;
	private String letter;
	private int selectedLetterIndex;

	public ClassListMediator(){
	}

	public ClassListMediator(ClassListDisplayer displayer, ClassListModel model){
		this.displayer = displayer;
		this.model = model;
	}

	public void actionPerformed(ActionEvent e){
		String command = e.getActionCommand();
		// Previous and next shift the page box selection by one; the SELECTED event this fires
		// then fetches that page.
		if(command == "previous"){
			JComboBox pageBox = displayer.getPageBox();
			pageBox.setSelectedIndex(pageBox.getSelectedIndex() - 1);
			pageBox.repaint();
		}
		else if(command == "next"){
			JComboBox pageBox = displayer.getPageBox();
			pageBox.setSelectedIndex(pageBox.getSelectedIndex() + 1);
			pageBox.repaint();
		}
		else if(command == "All..."){
			JComboBox letterBox = displayer.getLetterBox();
			letterBox.setSelectedIndex(0);
			letterBox.repaint();
		}
	}

	protected String getLetter(){
		return letter;
	}

	protected int getSelectedPage(){
		return selectedPage;
	}

	public void itemStateChanged(ItemEvent e){
		if(e.getStateChange() == ItemEvent.SELECTED){
			if(e.getSource() == displayer.getPageBox()){
				selectedPage = Integer.parseInt((String)e.getItem());
				String letter = getLetter();
				// Page 3 starts at entry (3 - 1) * 500 = 1000.
				int startEntry = (selectedPage -1)*ClassListDisplayer.TOTAL_LIST_NUMBER;
				model.fetchObjects(letter, startEntry, ClassListDisplayer.TOTAL_LIST_NUMBER);
			}
			else if(e.getSource() == displayer.getLetterBox()){
				// The letter is stored before the page box is refilled, so the page-1 fetch that
				// the refill fires uses the new letter.
				parseSelectedItem();
			}
		}
	}

	/**
	 * Splits the selected letter entry ("letter: count") into the letter and the entry count.
	 */
	private void parseSelectedItem(){
		selectedLetterIndex = displayer.getLetterBox().getSelectedIndex();
		String selectedItem = (String)displayer.getLetterBox().getSelectedItem();
		// For "B: 1234" this gives letter "B" and, after the tokenizer skips the space, count
		// 1234, which makes 3 pages.
		int separatorIndex = selectedItem.indexOf(":");
		setLetter(selectedItem.substring(0, separatorIndex));
		StringTokenizer st = new StringTokenizer(selectedItem.substring(separatorIndex+1));
		setPageBox((Integer.parseInt(st.nextToken())));
	}

	public void setDisplayer(ClassListDisplayer m){
		displayer = m;
	}

	private void setLetter(String s){
		letter = s;
	}

	public void setModel(ClassListModel m){
		model = m;
	}

	private void setPageBox(int entryCount){
		displayer.setPageBox(entryCount);
	}
}
