/*
 * Gives a row of four buttons that shift or rescale the visible range of a map held by a
 * MapControl. Every button reports to actionPerformed, which reads the control's current range,
 * computes a new start and end, keeps them inside the full map range and sets the result back on
 * the control. The full range comes from setMapControl, so the buttons do nothing until a control
 * has been set.
 */
package evteto.swing.map;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ZoomButtonControl extends JPanel implements ActionListener
{

	/**
	 * Supplies the current range and receives the new one.
	 */
	private MapControl control = null;

	/**
	 * Full map range, used as the outer bounds for every move.
	 */
	private MapRange map = null;

	private float extend, step;

	public ZoomButtonControl()
	{
		super();
		buildUI();
	}

	public ZoomButtonControl(MapControl c)
	{
		super();
		buildUI();
		setMapControl(c);
	}

	private void buildUI()
	{
		String sep = File.separator;
		String path = new String("evteto" + sep + "swing" + sep + "map" + sep);
		setLayout(new GridLayout(1, 4));
		ImageIcon icon1, icon2, icon3, icon4;
		try
		{
			// Files are looked up relative to the working directory first; the class resource is the
			// fallback when they are not there.
			icon1 = new ImageIcon(path + "Up16.gif");
			// Only the first icon's load status decides between the file branch and the
			// class-resource branch.
			if (icon1.getImageLoadStatus() != MediaTracker.COMPLETE)
				throw new FileNotFoundException(path + "Up16.gif");
			icon2 = new ImageIcon(path + "ZoomIn16.gif");
			icon3 = new ImageIcon(path + "ZoomOut16.gif");
			icon4 = new ImageIcon(path + "Down16.gif");
		}
		catch (Exception e)
		{
			// getResource looks up the name relative to this class's package.
			icon1 = new ImageIcon(getClass().getResource("Up16.gif"));
			icon2 = new ImageIcon(getClass().getResource("ZoomIn16.gif"));
			icon3 = new ImageIcon(getClass().getResource("ZoomOut16.gif"));
			icon4 = new ImageIcon(getClass().getResource("Down16.gif"));
		}
		JButton up = new JButton(icon1);
		up.setToolTipText("Click to move up the selected region in the chromosome");
		up.setPreferredSize(new Dimension(20, 20));
		// The action command strings match the names actionPerformed compares, ignoring case.
		up.setActionCommand("up");
		up.addActionListener(this);
		add(up);

		JButton zoomIn = new JButton(icon2);
		zoomIn.setToolTipText("Click to zoom in the selected region in the chromosome");
		zoomIn.setPreferredSize(new Dimension(20, 20));
		zoomIn.setActionCommand("zoomIn");
		zoomIn.addActionListener(this);
		add(zoomIn);

		JButton zoomOut = new JButton(icon3);
		zoomOut.setToolTipText("Click to zoom out the selected region in the chromosome");
		zoomOut.setPreferredSize(new Dimension(20, 20));
		zoomOut.setActionCommand("zoomOut");
		zoomOut.addActionListener(this);
		add(zoomOut);

		JButton down = new JButton(icon4);
		down.setToolTipText("Click to move down the selected region in the chromosome");
		down.setPreferredSize(new Dimension(20, 20));
		down.setActionCommand("down");
		down.addActionListener(this);
		add(down);
	}

	public void setMapControl(MapControl c)
	{
		control = c;
		try
		{
			// If the map's extent is unknown, map is still stored but extend and step stay unset.
			map = c.getMap();
			extend = map.getExtendF();
			// For example, an extent of 200 gives a step of 5.
			step = extend / 40;
		}
		catch (UnknownPositionException e)
		{
			System.err.println(e);
		}
	}

	public static void main(String s[])
	{
		JFrame f = new JFrame("ButtonControl Panel");
		f.addWindowListener(new WindowAdapter()
		{

			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		JPanel p = new ZoomButtonControl();
		f.getContentPane().add(p, "Center");
		f.setSize(100, 50);
		f.setVisible(true);
	}

	public void actionPerformed(ActionEvent event)
	{
		String command = event.getActionCommand();
		// The demo window has no control to move.
		if (control == null)
			return;

		MapRange current = control.getRange();

		try
		{
			float cStart = current.getStartF();
			float cEnd = current.getEndF();
			// The shift is one third of the visible extent, so a range of 30..60 moves by 10.
			float step = current.getExtendF() / 3;
			if (command.equalsIgnoreCase("up"))
			{
				// Only exact equality with the map end blocks the move. Because only the end is
				// clamped, the window can shrink: with a map end of 100, the range 70..97 gives a
				// step of 9 and becomes 79..100.
				if (cEnd == map.getEndF())
					return;
				cEnd = cEnd + step;
				cStart = cStart + step;
				if (cEnd > map.getEndF())
				{
					cEnd = map.getEndF();
				}
			}
			else if (command.equalsIgnoreCase("down"))
			{
				// Mirrors up: only the start is clamped, so near the map start the window narrows.
				if (cStart == map.getStartF())
					return;
				cEnd = cEnd - step;
				cStart = cStart - step;
				if (cStart < map.getStartF())
				{
					cStart = map.getStartF();
				}
			}
			else if (command.equalsIgnoreCase("zoomIn"))
			{
				// Trims one twentieth of the extent from each side, so 0..100 becomes 5..95. If
				// the ends cross, the trim is undone.
				float step1 = (cEnd - cStart) / 20;
				cStart = cStart + step1;
				cEnd = cEnd - step1;
				if (cStart >= cEnd)
				{
					cEnd = cEnd + step1;
					cStart = cStart - step1;
				}

			}
			else if (command.equalsIgnoreCase("zoomOut"))
			{
				// Widens by one third on each side, clamped to the map, so on a 0..100 map the
				// range 10..40 becomes 0..50.
				cStart = cStart - step;
				cEnd = cEnd + step;
				if (cStart < map.getStartF())
					cStart = map.getStartF();
				if (cEnd > map.getEndF())
					cEnd = map.getEndF();
			}
			// A command that matches none of the four leaves start and end as read, and they are
			// still set back.
			control.setRange(new MapRange(cStart, cEnd));
		}
		catch (UnknownPositionException e)
		{
			System.err.println(e);
		}
	}
}
