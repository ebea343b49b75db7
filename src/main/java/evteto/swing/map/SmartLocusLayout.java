/*
 * Places locus name labels beside a map axis so that they do not overlap, and can draw a connector
 * line from the axis to each label. drawNames walks lUI in array order and turns each locus
 * position into a y coordinate. It asks findPos for the first free 40x10 box next to the boxes
 * already placed, then records that box so that later labels avoid it. findPos moves a single
 * rectangle through a fixed sequence of vertical steps and then shifts it one column to the right.
 */
package evteto.swing.map;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SmartLocusLayout extends LocusLayout
{
	public SmartLocusLayout(float yPadding, int npc, boolean connect, Color c)
	{
		super(yPadding, npc, connect, c);
	}

	private void doSorting()
	{
		List l = Arrays.asList(lUI);
		Collections.sort(l, comp);
	}

	public void drawNames(float x1, float h, float offset, float rel,
			Graphics2D g2)
	{
		if (lUI == null)
			return;
		int total = lUI.length;
		float x = x1 + 25;
		List listPos = new ArrayList();
		for (int j = 0; j < total; j++)
		{
			float pos = lUI[j].getPosition();
			// Maps a position to pixels, for example offset 100, pos 90, rel 2 and yPadding 10
			// give y = 30.
			float y = (offset - pos) * rel + yPadding;
			// The label box starts 5 pixels above y, which centres the 10-pixel height on the
			// locus. Earlier entries in lUI get first claim on their preferred spot.
			Point p = findPos(listPos, x, y - 5, h);
			lUI[j].setBounds((int) p.getX(), (int) p.getY(), 40, 10);
			listPos.add(new Rectangle((int) p.getX(), (int) p.getY(), 40, 10));
			if (cShown)
			{
				if (mouseInName != null && (lUI[j].getName()).equals(mouseInName))
					g2.setColor(Color.red);
				else
					g2.setColor(cColor);
				// The line runs from the axis at the locus y to the label's left edge at its
				// vertical middle.
				g2.draw(new Line2D.Float(x1, y, (float) p.getX(), (float) p.getY() + 5));
			}
		}
	}

	/**
	 * Tries the start box and then offsets of -10, +20, -40, +60 from the previous try (y-10,
	 * y+10, y-30, y+30; the last step, 0, only tests y+30); if none is free it moves 40 pixels
	 * right and tries again from the original y.
	 */
	private Point findPos(List l, float x, float y, float h)
	{
		Rectangle r = new Rectangle((int) x, (int) y, 40, 10);
		Rectangle cur = null;
		Iterator iterator = null;
		boolean found = false;
		int[] steps =
		{
				-10, 20, -40, 60, 0
		};
		while (true)
		{
			for (int i = 0; i < steps.length; i++)
			{
				int count = 0;
				iterator = l.iterator();
				while (iterator.hasNext())
				{
					cur = (Rectangle) iterator.next();
					if (cur.intersects(r))
						break;
					count++;
				}
				// count reaches the list size only when no placed box intersects; an empty list
				// counts as free at once.
				if (count == l.size())
				{
					found = true;
					break;
				}
				float pY = r.y + steps[i];
				// A step that would leave the range 0..h ends this column early.
				if (pY < 0 || pY > h)
					break;
				r.setLocation(r.x, r.y + steps[i]);
			}
			if (found)
				return new Point(r.x, r.y);
			r.setLocation(r.x + 40, (int) y);
		}
	}

	public String getName()
	{
		return new String("smartLayout");
	}
}
