/*
 * Draws a small knob as a filled circle when isTop is set and as an upward arrow otherwise.
 * setDirection switches the state, updates the tooltip and repaints. moving() passes to
 * control.movingUp() only when the knob is not in the top state.
 */
package evteto.swing.map;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Dimension2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class UpKnob extends Knob
{

	private boolean isTop = true;

	public UpKnob()
	{
		super();
	}

	public UpKnob(DisplayControl c)
	{
		super(c);
	}

	public void setDirection(boolean top)
	{
		// Returning on an unchanged value avoids a needless tooltip reset and repaint.
		if (isTop == top)
			return;
		isTop = top;
		if (isTop)
		{
			setToolTipText("No noving");
		}
		else
		{
			setToolTipText("Moving up");
		}
		repaint();
	}

	public String getDirection()
	{
		String rtn = null;
		if (isTop)
			rtn = new String("Up");
		else
			rtn = new String("No");
		return rtn;
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		Dimension2D d2 = getSize();
		float w = (float) d2.getWidth();
		float h = (float) d2.getHeight();
		g2.setPaint(Color.white);
		g2.fill(new Rectangle2D.Float(0, 0, w, h));
		if (mouseIn)
			g2.setPaint(Color.red);
		else
			g2.setPaint(Color.gray);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER));
		// The arrow is made of two diagonals meeting at the top centre plus a vertical shaft down
		// the middle.
		if (isTop)
		{
			g2.fill(new Ellipse2D.Float(0, 0, w, h));
		}
		else
		{
			g2.draw(new Line2D.Float(0, h / 2.0F, w / 2.0F, 0));
			g2.draw(new Line2D.Float(w / 2.0F, 0, w, h / 2.0F));
			g2.draw(new Line2D.Float(w / 2.0F, 0, w / 2.0F, h));
		}
	}

	protected void moving()
	{
		// In the top state a move request is ignored.
		if (isTop)
			return;
		if (control != null)
			control.movingUp();
	}
}
