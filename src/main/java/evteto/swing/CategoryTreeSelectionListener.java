/*
 * Copies the last component of each newly selected tree path into the title of the first tab, then
 * refocuses and repaints the pane.
 */
package evteto.swing;

import javax.swing.JTabbedPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class CategoryTreeSelectionListener implements TreeSelectionListener
{
	private JTabbedPane tabbedPane;
	
	public CategoryTreeSelectionListener()
	{
		
	}
	
	public CategoryTreeSelectionListener(JTabbedPane tabbedPane)
	{
		setTabbedPane(tabbedPane);
	}
	
	public JTabbedPane getTabbedPane()
	{
		if (tabbedPane != null)
		{
			return tabbedPane;
		}
		else
		{
			return null;
		}
	}
	
	public void setTabbedPane(JTabbedPane tabbedPane)
	{
		// Only the first non-null pane is kept; once one is set, later calls are ignored.
		if (this.tabbedPane == null)
		{
			this.tabbedPane = tabbedPane;
		}
	}
	
	public void valueChanged(TreeSelectionEvent e) 
	{
		String s = (e.getPath().getLastPathComponent()).toString();
		
		if (tabbedPane != null)
		{
			tabbedPane.setTitleAt(0, s);
			tabbedPane.requestFocus();
			tabbedPane.repaint();
			tabbedPane.revalidate();
		}
	}
}
