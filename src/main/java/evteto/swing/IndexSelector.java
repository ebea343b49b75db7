/*
 * A one-row strip of 26 letter labels, A to Z, with an empty label at each end, laid out in a
 * 28-column grid. Callers can swap in their own labels, one at a time or as a full set of 26, and
 * each swap rebuilds and repaints the strip. Mouse listeners can be added to or removed from one
 * letter or from all of them.
 */
package evteto.swing;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IndexSelector extends JPanel {
	private JLabel[] index;
	private GridLayout indexSelectorGridLayout = null;

	public IndexSelector() {
		initialize();
	}

	/**
	 * The position must be in 0 to 25, or the array access throws.
	 */
	public void addMouseListener(int position, MouseListener l) {
		if (index[position] != null)
			index[position].addMouseListener(l);
	}

	public void addMouseListener(MouseListener l) {
		if (index == null)
			return;
		for (int i = 0; i < index.length; i++)
			index[i].addMouseListener(l);
	}

	/**
	 * Rebuilds the strip from scratch: an empty label, then 26 letters, then another empty label,
	 * which fills 1 + 26 + 1 = 28 cells.
	 */
	private void draw() {
		removeAll();
		add(new JLabel());
		for (int i = 0; i < index.length; i++)
			add(index[i]);
		add(new JLabel());
		revalidate();
		repaint();
	}

	/**
	 * Returns the live array, so a change made through it appears only after the next setIndex
	 * call redraws the strip.
	 */
	public JLabel[] getIndex() {
		if (index == null)
			return null;
		else
			return index;
	}

	public JLabel getIndex(int position) {
		return index[position];
	}

	private GridLayout getIndexSelectorGridLayout() {
		GridLayout gridLayout1 = null;
		try {
			gridLayout1 = new GridLayout();
			gridLayout1.setVgap(2);
			gridLayout1.setHgap(2);
			// Twenty-eight columns fit the two empty labels plus the 26 letters.
			gridLayout1.setColumns(28);
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
		return gridLayout1;
	}

	private void handleException(java.lang.Throwable e) {
	}

	private void initLabels() {
		int j = 0;
		// Labels are created only once, and index 0 is 'A'.
		if (index == null) {
			index = new JLabel[26];
			for (char i = 'A'; i <= 'Z'; i++) {
				index[j] = new JLabel(String.valueOf(i));
				index[j].setFont(new Font("Monospaced", Font.BOLD, 12));
				index[j].invalidate();
				j++;
			}
		}
		draw();
	}

	private void initialize() {
		this.setName("IndexSelector");
		this.setPreferredSize(new Dimension(523, 28));
		this.setLayout(getIndexSelectorGridLayout());
		initLabels();
	}

	public static void main(String[] args) {
		try {
			JFrame frame = new JFrame();
			frame.setTitle("Index Selector");
			IndexSelector aIndexSelector = new IndexSelector();
			frame.getContentPane().add(aIndexSelector, "Center");
			frame.setSize(530, 100);
			frame.setVisible(true);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
		} catch (Throwable exception) {
		}
	}

	public void removeMouseListener(int position, MouseListener l) {
		if (index[position] != null)
			index[position].removeMouseListener(l);
	}

	public void removeMouseListener(MouseListener l) {
		if (index == null)
			return;
		for (int i = 0; i < index.length; i++)
			index[i].removeMouseListener(l);
	}

	public void setIndex(int position, JLabel label) {
		index[position] = label;
		draw();
	}

	/**
	 * An array of any length other than 26 is ignored, but the strip is still redrawn.
	 */
	public void setIndex(JLabel[] labels) {
		if (labels.length == index.length) {
			for (int i = 0; i < index.length; i++)
				index[i] = labels[i];
		}
		draw();
	}
}
