/*
 * Popup menu whose submenu items step the horizontal zoom of a MapZoom in or out, plus a reset
 * item. count holds the net number of steps applied, so reset can undo them all in one call.
 */
package evteto.swing.map;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class ZoomPopupMenu extends JPopupMenu
{
	private MapZoom panel = null;

	private JFrame f = null;

	private Font deFont = new Font("Dialog", Font.PLAIN, 11);

	/**
	 * Amount passed to horizontalZoom per click.
	 */
	private int STEP = 5;

	/**
	 * Net clicks: plus adds one and minus subtracts one.
	 */
	private int count = 0;

	public ZoomPopupMenu()
	{
		super();
	}

	public ZoomPopupMenu(MapZoom zoom, JFrame f)
	{
		super();
		this.f = f;
		setPanel(zoom);
	}

	public void setPanel(MapZoom panel)
	{
		this.panel = panel;
		// The listener fields used in initialize are already set, because field initializers run
		// before any constructor body.
		initialize();
	}

	private void initialize()
	{
		setLabel("Horizontal Zoom");
		JMenu menu = new JMenu("Horizontal Zoom...");
		menu.setFont(deFont);

		JMenuItem item = new JMenuItem("+");
		item.setFont(deFont);
		item.addActionListener(up);
		JMenuItem item1 = new JMenuItem("-");
		item1.setFont(deFont);
		item1.addActionListener(down);
		menu.add(item);
		menu.add(item1);
		add(menu);

		JMenuItem item5 = new JMenuItem("reset");
		item5.setFont(deFont);
		item5.addActionListener(reset);
		add(new JSeparator());
		add(item5);
	}

	private ActionListener up = new ActionListener()
	{
		public void actionPerformed(ActionEvent event)
		{
			if (panel != null)
			{
				panel.horizontalZoom(STEP);
				count++;
			}
		}
	};

	private ActionListener down = new ActionListener()
	{
		public void actionPerformed(ActionEvent event)
		{
			if (panel != null)
			{
				panel.horizontalZoom(-STEP);
				count--;
			}
		}
	};

	private ActionListener reset = new ActionListener()
	{
		public void actionPerformed(ActionEvent event)
		{
			// If count is zero there is nothing to undo, so no call is made.
			if (panel != null && count != 0)
			{
				// For example, three plus clicks and one minus click leave count 2, so this calls
				// horizontalZoom(-10).
				panel.horizontalZoom(-STEP * count);
				count = 0;
			}
		}
	};
}
