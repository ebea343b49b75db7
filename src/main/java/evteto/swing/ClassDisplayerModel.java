/*
 * Holds the state of a class display, which is a class name, a count, an array of labels and one
 * separate label, through plain getters and setters with no checks between fields.
 */
package evteto.swing;

import javax.swing.JLabel;

public class ClassDisplayerModel
{
	private String className;
	private int count;
	private JLabel labelAll;
	private JLabel[] labels;

	public ClassDisplayerModel()
	{
		super();
	}

	/**
	 * Assigns each field through its setter; the array and label are stored as given, not copied.
	 */
	public ClassDisplayerModel(String className, int count, JLabel[] labels, JLabel labelAll)
	{
		setClassName(className);
		setCount(count);
		setLabels(labels);
		setLabelAll(labelAll);
	}

	public String getClassName()
	{
		return className;
	}

	public int getCount()
	{
		return count;
	}

	public JLabel getLabelAll()
	{
		return labelAll;
	}

	public JLabel[] getLabels()
	{
		return labels;
	}

	/**
	 * Returns null instead of throwing when i is out of range; with three labels, getLabels(3) and
	 * getLabels(-1) both return null. labels must be set first.
	 */
	public JLabel getLabels(int i)
	{
		if (i >= 0 && i < this.labels.length)
			return labels[i];
		else
			return null;
	}

	public void setClassName(String string)
	{
		className = string;
	}

	public void setCount(int i)
	{
		count = i;
	}

	public void setLabelAll(JLabel label)
	{
		labelAll = label;
	}

	/**
	 * Unlike the getter, this has no bounds check, so an index outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setLabels(int index, JLabel label)
	{
		this.labels[index] = label;
	}

	public void setLabels(JLabel[] labels)
	{
		this.labels = labels;
	}
}
