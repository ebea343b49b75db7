/*
 * Builds a Swing options panel made of four stacked rows: a choice between showing 20 items or all
 * of them, check boxes for kinds of item, two drop-down lists for more item types and more
 * functions, and a row of Apply, Reset and Cancel buttons. Both constructors run initComponents
 * first, so every widget field exists before setJComboBox1 and setJComboBox2 fill the two lists.
 * Each row is its own JPanel with a GridBagLayout, placed into the outer GridLayout in the order
 * it is added. main shows the panel alone in a test frame.
 */
package evteto.swing.map;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ControlPanel extends JPanel 
{

  /**
   * Shows the panel by itself: pack sizes the frame to the panel's preferred size before the frame
   * is made visible, and closing the window ends the whole JVM through System.exit rather than
   * only disposing of the frame.
   */
  public static void main(String[] args) 
  {
    JFrame testFrame = new JFrame("Test ControlPanel");
    testFrame.addWindowListener(new WindowAdapter() 
    {
      public void windowClosing(WindowEvent e)
      { System.exit(0); }
    });
    ControlPanel panel = new ControlPanel();
    testFrame.getContentPane().add(panel, BorderLayout.CENTER);
    testFrame.pack();
    testFrame.validate();
    testFrame.setVisible(true);
  }

  // The control panel is added into a frame
  public ControlPanel(Container f)
  {
	// The call to this() has to be the first statement, so the widgets are fully built and filled
	// before the container reference is stored.
	this();
	frame = f;
  }

  // Create a new ControlPanel
  public ControlPanel()
  {
	// The order matters here: initComponents creates jComboBox1 and jComboBox2, and calling either
	// fill method before it would dereference a null field.
	initComponents();
	setJComboBox1();
	setJComboBox2();
  }

  /**
   * Adds eleven entries in the order they are shown; because the list starts empty, the first
   * entry added becomes the selected one.
   */
  private void setJComboBox1()
  {
  	jComboBox1.addItem("Interval_JTM (IJ)");
  	jComboBox1.addItem("Interval_RD (IR)");
  	jComboBox1.addItem("Interval_SRK (IS)");
	jComboBox1.addItem("Reversed_Physicla (RP)");
	jComboBox1.addItem("Two Point (TP)");
	jComboBox1.addItem("Multi Point (MP)");
	jComboBox1.addItem("Likelihood (LH)");
	jComboBox1.addItem("Derived Tages (DT)");
	jComboBox1.addItem("Spacer");
  	jComboBox1.addItem("RH Data (RD)");
  	jComboBox1.addItem("SubMap (SM)");
  }

  /**
   * Fills the functions list with a single entry, which is therefore selected from the start.
   */
  private void setJComboBox2()
  {
  	jComboBox2.addItem("Gene Hunting");
  }

  private void initComponents()
  {
    jPanel3 = new JPanel();
    jLabel1 = new JLabel();
    jRadioButton1 = new JRadioButton();
	jRadioButton2 = new JRadioButton();
	// The group makes the two radio buttons mutually exclusive, so selecting All clears 20 and the
	// reverse; jRadioButton1 is set selected below, which makes 20 the starting choice.
	ButtonGroup bg = new ButtonGroup();
	bg.add(jRadioButton1);
	bg.add(jRadioButton2);
    jPanel5 = new JPanel();
    jLabel2 = new JLabel();
    jCheckBox1 = new JCheckBox();
    jCheckBox2 = new JCheckBox();
    jCheckBox3 = new JCheckBox();
    jCheckBox4 = new JCheckBox();
    jCheckBox5 = new JCheckBox();
    jPanel6 = new JPanel();
    jLabel3 = new JLabel();
    jComboBox1 = new JComboBox();
    jLabel4 = new JLabel();
    jComboBox2 = new JComboBox();
    jPanel7 = new JPanel();
    jButton1 = new JButton();
    jButton2 = new JButton();
    jButton3 = new JButton();
    // A new GridBagConstraints is created for each component so that every field returns to its
    // default; settings such as ipadx or insets do not carry over to the next component unless
    // they are set again.
    GridBagConstraints gridBagConstraints1;

    // Four rows in one column with a 5-pixel vertical gap; in the order they are added, the rows
    // hold the count choice, the check boxes, the two lists and the buttons, and GridLayout gives
    // every row the same height.
    setLayout(new GridLayout(4, 1, 0, 5));

    jPanel3.setLayout(new GridBagLayout());

    jPanel3.setFont(new Font("Dialog", Font.PLAIN, 10));
    jLabel1.setText("Item number to be displayed");
    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    // ipadx adds 5 pixels to the component's minimum width, and WEST keeps it against the left
    // edge whenever its cell is wider than it is.
    gridBagConstraints1.ipadx = 5;
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    jPanel3.add(jLabel1, gridBagConstraints1);

    jRadioButton1.setSelected(true);
    jRadioButton1.setText("jRadioButton1");
    // setLabel is the older name for setText, so this call replaces the text set just above and
    // the button reads 20; the same holds for the other radio buttons, check boxes and buttons.
    jRadioButton1.setLabel("20");
    jRadioButton1.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.ipadx = 5;
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    jPanel3.add(jRadioButton1, gridBagConstraints1);

    jRadioButton2.setText("jRadioButton2");
    jRadioButton2.setLabel("All");
    jRadioButton2.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.ipadx = 5;
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    jPanel3.add(jRadioButton2, gridBagConstraints1);

    add(jPanel3);

    jPanel5.setLayout(new GridBagLayout());

    jLabel2.setText("Items to be Displayed");
    jLabel2.setFont(new Font("Dialog", Font.PLAIN, 11));
    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel5.add(jLabel2, gridBagConstraints2);

    // The check boxes form a grid under the label: row 1 holds Marker, Contig and Loci in columns
    // 0 to 2, and row 2 holds Interval and Physical Gene in columns 0 and 1.
    jCheckBox1.setText("jCheckBox1");
    jCheckBox1.setLabel("Marker (MK)");
    jCheckBox1.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel5.add(jCheckBox1, gridBagConstraints2);

    jCheckBox2.setText("jCheckBox2");
    jCheckBox2.setLabel("Contig (CO)");
    jCheckBox2.setFont(new Font("Dialog", Font.PLAIN, 11));
    // Each action event on the Contig box is passed on to jCheckBox2ActionPerformed; only this box
    // and the Loci box have listeners.
    jCheckBox2.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jCheckBox2ActionPerformed(evt);
      }
    });
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel5.add(jCheckBox2, gridBagConstraints2);

    jCheckBox3.setText("jCheckBox3");
    jCheckBox3.setLabel("Loci");
    jCheckBox3.setFont(new Font("Dialog", Font.PLAIN, 11));
    jCheckBox3.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jCheckBox3ActionPerformed(evt);
      }
    });
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 2;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel5.add(jCheckBox3, gridBagConstraints2);

    jCheckBox4.setText("jCheckBox4");
    jCheckBox4.setLabel("Interval (IT)");
    jCheckBox4.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel5.add(jCheckBox4, gridBagConstraints2);

    jCheckBox5.setText("jCheckBox5");
    jCheckBox5.setLabel("Physical Gene (PG)");
    jCheckBox5.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel5.add(jCheckBox5, gridBagConstraints2);

    add(jPanel5);

    jPanel6.setLayout(new GridBagLayout());

    jLabel3.setText("More items to be displayed");
    jLabel3.setFont(new Font("Dialog", Font.PLAIN, 11));
    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 0;
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    jPanel6.add(jLabel3, gridBagConstraints3);

    // The lists set no anchor, so with the default CENTER each sits centred in column 1, beside
    // its label in column 0.
    jComboBox1.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 0;
    jPanel6.add(jComboBox1, gridBagConstraints3);

    jLabel4.setText("More functions");
    jLabel4.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 1;
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    jPanel6.add(jLabel4, gridBagConstraints3);

    jComboBox2.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 1;
    jPanel6.add(jComboBox2, gridBagConstraints3);

    add(jPanel6);

    jPanel7.setLayout(new GridBagLayout());

    jPanel7.setFont(new Font("Dialog", Font.PLAIN, 11));
    jButton1.setText("jButton1");
    jButton1.setLabel("Apply");
    jButton1.setFont(new Font("Dialog", Font.PLAIN, 11));
    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 0;
    // HORIZONTAL fill stretches Apply and Reset across their cells; the 10-pixel right inset on
    // Apply and the 10-pixel left inset on Cancel put space on both sides of Reset.
    gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints4.insets = new Insets(0, 0, 0, 10);
    jPanel7.add(jButton1, gridBagConstraints4);

    jButton2.setText("jButton2");
    jButton2.setLabel("Reset");
    jButton2.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 1;
    gridBagConstraints4.gridy = 0;
    gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
    jPanel7.add(jButton2, gridBagConstraints4);

    jButton3.setText("jButton3");
    jButton3.setLabel("Cancel");
    jButton3.setFont(new Font("Dialog", Font.PLAIN, 11));
    gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 2;
    gridBagConstraints4.gridy = 0;
    gridBagConstraints4.insets = new Insets(0, 10, 0, 0);
    jPanel7.add(jButton3, gridBagConstraints4);

    add(jPanel7);

  }

  private void jCheckBox2ActionPerformed(ActionEvent evt)
  {
  }

  private void jCheckBox3ActionPerformed(ActionEvent evt)
  {
  }

  /**
   * The widgets are fields so that the fill methods and the listeners can reach them after
   * initComponents; each one stays null until initComponents runs.
   */
  private JPanel jPanel3;
  private JLabel jLabel1;
  private JRadioButton jRadioButton1;
  private JRadioButton jRadioButton2;
  private JPanel jPanel5;
  private JLabel jLabel2;
  private JCheckBox jCheckBox1;
  private JCheckBox jCheckBox2;
  private JCheckBox jCheckBox3;
  private JCheckBox jCheckBox4;
  private JCheckBox jCheckBox5;
  private JPanel jPanel6;
  private JLabel jLabel3;
  private JComboBox jComboBox1;
  private JLabel jLabel4;
  private JComboBox jComboBox2;
  private JPanel jPanel7;
  private JButton jButton1;
  private JButton jButton2;
  private JButton jButton3;

  /**
   * Set only by the one-argument constructor; it stays null when the panel is built with the
   * no-argument constructor or by main.
   */
  private Container frame = null;
  private Font deFont = new Font("Dialog", Font.PLAIN, 11);
}
