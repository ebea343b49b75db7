/*
 * Lets a user map a database class name to a view class and stores the pairs in a properties file,
 * evteto/view.prop, under the working directory. The constructor builds the widgets, lists
 * candidate view classes and opens its own window. Candidates come from scanning the classView
 * directory for compiled classes whose direct superclass is named ClassView. OK loads the file,
 * sets the chosen pair, writes the file back and refreshes a read-only text area that the second
 * button shows or hides. The class box stays empty until setDbFrame supplies names, but both boxes
 * are editable, so names can be typed.
 */
package evteto.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Class View Setting Panel
 * It allows for setting view class a corresponded java class.
 * @preference list view.prop
 * The file lists: class name = view class name.
 */

public class ViewSettingPanel extends JPanel {
	private JComboBox jComboBox1;
	private JTextField jTextField1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JButton jButton1;
	private JButton jButton2;
	private JComboBox viewClassBox;
	private AceDBFrame dbFrame = null;
	/**
	 * Rebuilt on each save, so between saves the file, not this field, holds the mappings.
	 */
	private Properties viewProp = null;
	private JFrame frame = null;
	private JTextArea details = null;
	private JPanel taPanel = null;
	/**
	 * Tracks whether taPanel is visible; the details button flips it.
	 */
	private boolean showDetails = false;
	/**
	 * Relative to the working directory, for example evteto/view.prop on Unix.
	 */
	private final String propName =
		new String("evteto" + File.separator + "view.prop");

	/**
	 * Components must exist before fillView fills viewClassBox, and showPanel comes last because
	 * updateProp writes into details, which it creates.
	 */
	public ViewSettingPanel() {
		this.initComponents();
		fillView();
		showPanel();

	}

	/**
	 * Lists the class files of the view package and adds every class
	 * derived from ClassView to the view class box.
	 */
	private void fillView() {
		// Relative to the working directory; if it is missing or not a directory, the view class
		// box stays empty.
		String dir =
			new String("evteto" + File.separator + "swing" + File.separator + "classView");
		String packName = new String("evteto.swing.classView.");

		File fdir = new File(dir);
		if (fdir.isDirectory()) {
			String[] files = fdir.list(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					// Accepts any name containing ".class", so nested class files such as
					// Foo$1.class are loaded too and kept only if their own superclass matches.
					if (name.indexOf(".class") > -1) {
						return true;
					} else {
						return false;
					}
				}
			});

			for (int i = 0; i < files.length; i++) {
				try {
					int end = files[i].indexOf(".class");
					// "Foo.class" becomes "evteto.swing.classView.Foo".
					String s = files[i].substring(0, end);
					String cl = packName + s;
					// Loads and initializes the class by name; on a ClassNotFoundException the
					// error is printed and that file is skipped.
					Class my_class = Class.forName(cl);
					// Only the direct superclass is compared, ignoring case, so a class that
					// extends a subclass of ClassView is not listed.
					if (my_class
						.getSuperclass()
						.getName()
						.equalsIgnoreCase(packName + "ClassView")) {
						viewClassBox.addItem(cl);
					}
				} catch (ClassNotFoundException err) {
					System.err.println(err);
				}
			}
		}

	}

	/**
	 * @return evteto.swing.AceDBFrame
	 */
	public AceDBFrame getDbFrame() {
		return dbFrame;
	}

	/** 
	 * It initializes variables and layout for this panel.
	 */
	private void initComponents() {
		jComboBox1 = new JComboBox();
		viewClassBox = new JComboBox();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jButton1 = new JButton();
		jButton2 = new JButton();

		// Rows run top to bottom: class label, class box, view class label, view class box
		// spanning the row, then both buttons.
		setLayout(new GridBagLayout());

		// Editable so a class name not in the list can be typed.
		jComboBox1.setEditable(true);
		jComboBox1.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		add(jComboBox1, gridBagConstraints1);

		viewClassBox.setEditable(true);
		viewClassBox.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 3;
		gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints3.fill = GridBagConstraints.BOTH;
		add(viewClassBox, gridBagConstraints3);

		jLabel1.setText("Select Class");
		jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.ipady = 2;
		gridBagConstraints6.insets = new Insets(25, 0, 0, 0);
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		add(jLabel1, gridBagConstraints6);

		jLabel2.setText("Input Or Select View Class (including package name)");
		jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.gridy = 2;
		gridBagConstraints8.ipady = 2;
		gridBagConstraints8.insets = new Insets(5, 0, 0, 0);
		add(jLabel2, gridBagConstraints8);

		jButton1.setText("OK");
		jButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 4;
		gridBagConstraints5.insets = new Insets(10, 0, 25, 0);
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		add(jButton1, gridBagConstraints5);

		jButton2.setText("Show details");
		jButton2.setFont(new Font("Dialog", Font.PLAIN, 12));
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 0;
		// Both buttons share the cell at column 0, row 4; the WEST and EAST anchors put OK on the
		// left and Show details on the right.
		gridBagConstraints7.gridy = 4;
		gridBagConstraints7.insets = new Insets(10, 0, 25, 0);
		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		add(jButton2, gridBagConstraints7);

	}

	private void jButton1ActionPerformed(ActionEvent evt) {
		this.setObjectView();
	}

	private void jButton2ActionPerformed(ActionEvent evt) {
		if (showDetails == true) {
			taPanel.setVisible(false);
			this.jButton2.setText("Show details");
			showDetails = false;
		} else {
			taPanel.setVisible(true);
			this.jButton2.setText("Hide details");
			showDetails = true;
		}
		// The frame is not resizable, so pack is what grows it by the details panel's 200-pixel
		// preferred height when shown and shrinks it back when hidden.
		frame.doLayout();
		frame.pack();
		frame.validate();
		frame.repaint();

	}

	private void jTextField1ActionPerformed(ActionEvent evt) {
		this.setObjectView();
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Opens the window without a database frame, so the class box starts empty and a class
		// name must be typed.
		new ViewSettingPanel();
	}

	/**
	 * Sets the database frame and fills the class box with its names.
	 * @param newDbFrame evteto.swing.AceDBFrame
	 */
	public void setDbFrame(AceDBFrame newDbFrame) {
		dbFrame = newDbFrame;
		Vector names = dbFrame.getNames();
		// Each call appends, so a second call lists the names twice.
		for (int i = 0; i < names.size(); i++) {
			jComboBox1.addItem(names.elementAt(i));
		}
	}

	/**
	 * Stores the selected class and view class pair in the property file.
	 */
	private void setObjectView() {
		viewProp = new Properties();
		String key =
			jComboBox1.getSelectedItem().toString();
		String value =
			viewClassBox.getSelectedItem().toString();
		try {
			File f = new File(propName);
			// Creating an empty file lets the following load succeed with no entries.
			if (f.exists() == false) {
				f.createNewFile();
			}
			FileInputStream fis = new FileInputStream(f);
			viewProp.load(fis);
			// An existing key is overwritten; all other pairs are kept.
			viewProp.setProperty(key, value);
			// load has already read the whole file, so opening this stream, which empties the
			// file, loses nothing; store then writes every pair back.
			FileOutputStream fos = new FileOutputStream(f);
			viewProp.store(fos, null);
			fis.close();
			fos.close();
			// Refreshes the details area so it matches what was just written.
			updateProp();
		} catch (IOException err) {
			JOptionPane.showMessageDialog(frame, "Cannot set the view class.");
		}
	}

	private void showPanel() {
		frame = new JFrame();
		frame.setTitle("Class View Setting");
		frame.setResizable(false);
		this.setPreferredSize(new Dimension(350, 140));
		this.setBorder(BorderFactory.createEtchedBorder());
		// The form takes the top of the frame and the hidden details panel the center, so showing
		// the details adds height below the form.
		frame.getContentPane().add(this, BorderLayout.NORTH);

		details = new JTextArea();
		details.setEditable(false);

		taPanel = new JPanel();
		taPanel.setLayout(new BorderLayout());
		taPanel.setPreferredSize(new Dimension(350, 200));
		taPanel.setBorder(BorderFactory.createEtchedBorder());
		taPanel.add(new JScrollPane(details), BorderLayout.CENTER);
		taPanel.setVisible(false);
		frame.getContentPane().add(taPanel, BorderLayout.CENTER);

		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		this.updateProp();
		
	}

	/**
	 * Shows the content of the property file in the details area.
	 */
	public void updateProp() {
		File f = new File(propName);
		// When the file is absent nothing happens, and the area keeps its current text.
		if (f.exists() == true) {
			try {
				// Cleared first so repeated refreshes do not pile up copies of the file.
				details.setText("");
				FileReader fr = new FileReader(f);
				BufferedReader r = new BufferedReader(fr);
				String line = null;
				while ((line = r.readLine()) != null) {
					details.append(line + "\n");
				}
				r.close();
			} catch (IOException err) {
				System.out.println(err);
				// On a read error the area shows only the exception text.
				details.setText("");
				details.append(err.toString());
			}

		}
	}
}
