/*
 * Demonstrates the magnifier on a white panel with a light gray vertical line at x = 100. The
 * Magnifier created in the constructor listens to the panel's mouse events and passes the pending
 * rectangle in through setZoom. paintComponent then draws that rectangle in green, and a confirmed
 * zoom only prints a message.
 */
package evteto.swing.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Dimension2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *  Just a test panel.
 */
public class TestPanel extends JPanel implements Zoomable
{
	/** The zoom rectangle. */
	private Rectangle2D.Float zoom = null;

	/**
	 *  Create a new panel.
	 */
	public TestPanel()
	{
		// Field initializers run before this body, so the magnifier reads 100 as the line
		// position; no reference is kept, as the listeners registered on the panel hold it.
		new Magnifier(this);
	}

	/** Position of vertical line. */
	private float pos = 100;

	/**
	 *  @see evteto.swing.util.Zoomable#doZooming()
	 */
	public void doZooming()
	{
		System.out.println("I am zooming");
	}

	/**
	 *  @see  evteto.swing.util.Zoomable#setZoom(java.awt.geom.Rectangle2D.Float)
	 */
	public void setZoom(Rectangle2D.Float zoom)
	{
		this.zoom = zoom;
	}

	/**
	 *  @see evteto.swing.util.Zoomable#getVerticalPosition()
	 */
	public float getVerticalPosition()
	{
		return pos;
	}

	/**
	 *  @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		Dimension2D d = getSize();
		float w = (float)d.getWidth();
		float h = (float)d.getHeight();
		g2.setPaint(Color.white);
		g2.fill(new Rectangle2D.Float(0, 0, w, h));
		g2.setPaint(Color.lightGray);
		g2.draw(new Line2D.Float(pos, 0, pos, h));
		// A null rectangle, as set after a discarding click, means nothing is drawn.
		if(zoom != null)
		{
			g2.setPaint(Color.green);
			g2.draw(zoom);
		}
	}

	/**
	 * Opens a 400 by 300 frame with the panel filling its center; closing the window ends the
	 * process.
	 */
	public static void main(String[] args) 
	{
		JFrame f = new JFrame("Magnifier Test");		
		f.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});			
		JPanel p = new TestPanel();
		f.getContentPane().add(p, BorderLayout.CENTER);
		f.setSize(400, 300);
		f.setVisible(true);
	}
}
