/*
 * Builds a bordered panel that summarises one database class: a label with the entry count, a
 * prompt, an IndexSelector of clickable labels, a second prompt and an ALL label, stacked in a
 * five-row grid. Components are created lazily by their get methods, and each one is stored in a
 * field so later calls return the same instance. Name and count are kept in fields and pushed into
 * the count label whenever either setter runs. setModel copies the name, count, index labels and
 * ALL label from a ClassDisplayerModel, then lays out the panel.
 */
package evteto.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class ClassDisplayer extends JPanel 
{
	private JPanel ivjJPanel1 = null;

	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private String name;
	private int count;
	private IndexSelector ivjIndexSelector1 = null;
	private JPanel ivjJPanel2 = null;
	private GridLayout ivjJPanel2GridLayout = null;
	/**
	 * Assigned only at the end of setModel, so it is still null during the layout that setModel
	 * triggers and in instances built by the other constructors.
	 */
	private ClassDisplayerModel model;
	private boolean buttonAllEnable = false;
	private JLabel ivjJLabelAll = null;
	public ClassDisplayer()
	{
		super();
		initialize();
		
	}
	
	/**
	 * model must be non-null, because setModel reads it at once and also performs the layout.
	 */
	public ClassDisplayer(ClassDisplayerModel model)
	{
		super();
		setModel(model);
	}
	
	public ClassDisplayer(String className, int count)
	{
		this();
		setClassName(className);
		setCount(count);
		initialize();
	}
	
	/**
	 * Set the JLabel1 object value.
	 */
	private void JLabel1SetText(String className, int count)
	{
		// Reads the stored count and name, not the arguments, so those fields must be set first;
		// with name Model and count 100 the text becomes "     There are 100 Model entries in the
		// database."
		String text = "     There are " + getCount() +" " + getClassName() + " entries in the database.";
		getJLabel1().setText(text);
	}
	public boolean getButtonAllEnable()
	{
		return this.buttonAllEnable;
	}
	
	public String getClassName()
	{
		return this.name;
	}
	
	public int getCount()
	{
		return this.count;
	}
	
	/**
	 * Return the IndexSelector1 property value.
	 * 
	 * @return evteto.swing.IndexSelector
	 */
	private IndexSelector getIndexSelector1()
	{
		// Created on first request; later calls return the same selector, which getJPanel2 places
		// in the third row.
		if (ivjIndexSelector1 == null)
		{
			try
			{
				ivjIndexSelector1 = new IndexSelector();
				ivjIndexSelector1.setName("IndexSelector1");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjIndexSelector1;
	}

	/**
	 * Return the Index property value.
	 * 
	 * @return javax.swing.JLabel[]
	 */
	public JLabel[] getIndexSelector1Index()
	{
		return getIndexSelector1().getIndex();
	}

	/**
	 * Return the Index property value.
	 * 
	 * @param index
	 *            The index being retrieved
	 * @return javax.swing.JLabel
	 */
	public JLabel getIndexSelector1Index(int index)
	{
		return getIndexSelector1().getIndex(index);
	}

	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel1()
	{
		if (ivjJLabel1 == null)
		{
			try
			{
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("     There are               entries in the database.");
				ivjJLabel1.setForeground(new Color(83, 154, 151));
				// ivjJLabel1 is already assigned, so the getJLabel1 call inside JLabel1SetText
				// returns this label instead of recursing, and the placeholder text above is
				// overwritten.
				JLabel1SetText(getName(), getCount());
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JLabel2 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel2()
	{
		if (ivjJLabel2 == null)
		{
			try
			{
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("     List Entries by Leading Letter by Clicking...");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * Return the JLabel3 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel3()
	{
		if (ivjJLabel3 == null)
		{
			try
			{
				ivjJLabel3 = new JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("     Or List All Entries by Clicking...");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}

	/**
	 * Return the JLabelAll property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelAll()
	{
		if (ivjJLabelAll == null)
		{
			try
			{
				ivjJLabelAll = new JLabel();
				ivjJLabelAll.setName("JLabelAll");
				ivjJLabelAll.setBorder(new EtchedBorder());
				ivjJLabelAll.setFont(new Font("monospaced", Font.BOLD, 12));
				ivjJLabelAll.setText("ALL...");
				
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabelAll;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1()
	{
		GridBagConstraints constraintsJLabelAll = new GridBagConstraints();
		if (ivjJPanel1 == null)
		{
			try
			{
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new GridBagLayout());

				constraintsJLabelAll.gridx = 0;
				constraintsJLabelAll.gridy = 0;
				constraintsJLabelAll.gridwidth = 1;
				constraintsJLabelAll.gridheight = 1;
				constraintsJLabelAll.anchor = GridBagConstraints.CENTER;
				constraintsJLabelAll.weightx = 0;
				constraintsJLabelAll.weighty = 0;
				// The inner getJPanel1 call returns the panel just stored in ivjJPanel1, so the
				// ALL label is added once, centred in the single grid cell.
				getJPanel1().add(getJLabelAll(), constraintsJLabelAll);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2()
	{
		if (ivjJPanel2 == null)
		{
			try
			{
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setPreferredSize(new Dimension(750, 150));
				ivjJPanel2.setLayout(getJPanel2GridLayout());
				// GridLayout ignores the string constraints, so the five children fill its five
				// rows in the order they are added.
				getJPanel2().add(getJLabel1(), getJLabel1().getName());
				getJPanel2().add(getJLabel2(), getJLabel2().getName());
				getJPanel2().add(getIndexSelector1(), getIndexSelector1().getName());
				getJPanel2().add(getJLabel3(), getJLabel3().getName());
				getJPanel2().add(getJPanel1(), getJPanel1().getName());
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private GridLayout getJPanel2GridLayout()
	{
		GridLayout ivjJPanel2GridLayout = null;
		try
		{
			// Five rows in one column, matching the five components added in getJPanel2, with two
			// pixels between rows.
			ivjJPanel2GridLayout = new java.awt.GridLayout(5, 1);
			ivjJPanel2GridLayout.setVgap(2);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		;
		return ivjJPanel2GridLayout;
	}
	public ClassDisplayerModel getModel()
	{
		return this.model;
	}
	/**
	 * Overrides Component.getName to return the class name, so setName("ClassDisplayer") in
	 * initialize does not change what this returns.
	 */
	public String getName()
	{
		return getClassName();
	}
	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{
	}
	public void indexSelector1AddMouseListener(int index, MouseListener l)
	{
		getIndexSelector1().addMouseListener(index, l);
	}
	public void indexSelector1AddMouseListener(MouseListener l)
	{
		getIndexSelector1().addMouseListener(l);
	}
	/*
	 * Initialize the class.
	 */
	private void initialize()
	{
		GridBagConstraints constraints = new GridBagConstraints();
		setName("ClassDisplayer");
		setLayout(new GridBagLayout());
		setSize(453, 180);

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 3;
		constraints.gridheight = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.weightx = 0.1;
		constraints.weighty = 0;
		constraints.ipadx = 10;
		constraints.insets = new Insets(5, 10, 5, 10);
		add(getJPanel2(), constraints);
		
		Component northGlue = Box.createVerticalGlue();
		Component southGlue = Box.createVerticalGlue();
		add(northGlue);
		// Container.add first removes a component from its current parent, so this call moves the
		// panel added above so that it sits between the two glue components.
		add(getJPanel2());
		add(southGlue);
		this.setBorder(new EtchedBorder());
	}
	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			// getSize returns the 453 by 180 set in initialize, and the frame takes that size.
			ClassDisplayer aClassDisplayer = new ClassDisplayer("Model", 100);
			frame.getContentPane().add("Center", aClassDisplayer);
			frame.setSize(aClassDisplayer.getSize());
			frame.setTitle("ClassDisplayer");
			frame.setVisible(true);

			frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				}
			});
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	public void setClassName(String className)
	{
		this.name = className;
		 // Updates the count label at once, using the current count.
		 JLabel1SetText(className,  getCount());
	}
	public void setCount(int count)
	{
		this.count = count;
		// A count of zero disables the ALL label; a later nonzero count enables it again.
		if (this.count == 0)
		{
			getJLabelAll().setEnabled(false);	
		}
		else
		{
			getJLabelAll().setEnabled(true);
		}
		// Refreshes the count label with the new value and the current name.
		JLabel1SetText(getClassName(), this.count);
	}
	/**
	 * Set the Index property value.
	 * 
	 * @param newIndex
	 *            The new Index value
	 */
	public void setIndexSelector1Index(int index, JLabel newIndex)
	{
		// Passes straight to the IndexSelector, creating the selector first if needed.
		getIndexSelector1().setIndex(index, newIndex);
	}

	/**
	 * Set the Index property value.
	 * 
	 * @param newIndex
	 *            The new Index value
	 */
	public void setIndexSelector1Index(JLabel[] newIndex)
	{
		getIndexSelector1().setIndex(newIndex);
	}

	/**
	 * Set the JLabelAll property value.
	 * 
	 * @param newJLabelAll
	 *            javax.swing.JLabel
	 */
	public void setJLabelAll(JLabel newJLabelAll)
	{
		// Replaces only the field; a label already placed in JPanel1 stays there, so this affects
		// only a JPanel1 not yet built.
		ivjJLabelAll = newJLabelAll;
	}
	public void setModel(ClassDisplayerModel model)
	{
		// Name is set before count so the label text ends up with both values; the index labels
		// and the ALL label are installed before initialize so the panels built there use them.
		setClassName(model.getClassName());
		setCount(model.getCount());
		setIndexSelector1Index(model.getLabels());
		setJLabelAll(model.getLabelAll());
		initialize();
		this.model = model;
	}
}
