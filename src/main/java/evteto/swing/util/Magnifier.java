/*
 * Turns mouse drags on a Zoomable component into a zoom rectangle and a zoom request. A drag that
 * starts no more than 5 pixels right of the component's vertical line grows a rectangle, which is
 * handed over through setZoom and repaint. A later click inside it calls doZooming, and any other
 * click discards it. Between drag and click, mouseMoved shows a hand cursor over the rectangle.
 * The handlers coordinate through the doZooming and cursorChanged flags and the stored corners.
 */
package evteto.swing.util;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.ImageIcon;

/**
 *  Manages the mouse-based zooming process.
 */
public class Magnifier implements MouseListener, MouseMotionListener
{
	/** Client that uses the magnifier. */
	private Zoomable panel = null;

	/** Holds zoom rectangle. */
	private Rectangle2D.Float zoom = null;

	/** Top left corner of zoom rectangle. */
	private float inX, inY;

	/** Bottom right corner of zoom rectangle. */
	private float outX, outY;

	/** Flag indicating that zooming is started. */
	private boolean doZooming = false;

	/** Flag indicating that cursor changed in mouseMoved(). */
	private boolean cursorChanged = false;

	/** Position of the vertical line; dragging only starts a zoom left of it. */
	private float verticalPos;

	/** The resulting cursor. */
	private Cursor magnifier = null;

	public Magnifier(Zoomable zoomable)
	{
		// setZoomable must run first, since initialize reads the vertical position from the stored
		// component.
		setZoomable(zoomable);
		initialize();
	}

	public void setZoomable(Zoomable zoomable)
	{
		this.panel = zoomable;
		zoomable.addMouseListener(this);
		zoomable.addMouseMotionListener(this);
	}

	private void initialize()
	{
		magnifier = createCursor();
		if(panel != null)
			this.verticalPos = panel.getVerticalPosition();
	}

	public void setVerTicalPosition(float pos)
	{
		this.verticalPos = pos;
	}

	private Cursor createCursor()
	{
		Cursor c = null;
		try
		{
			Toolkit kit = Toolkit.getDefaultToolkit();
			String sep = File.separator;
			// The image is looked up under a relative path built with the platform separator; any
			// exception while creating the cursor falls back to the hand cursor.
			String path = new String("evteto" + sep + "swing" + sep + "map" + sep);
			Image img = new ImageIcon(path + "ZoomIn.gif").getImage();
			c = kit.createCustomCursor(img, new Point(8, 8),
				"CUSTOMER_CURSOR");
		}
		catch(Exception e)
		{
			c = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		}
		return c;
	}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent event)
	{
	}

	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent event)
	{
	}

	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e)
	{
		if(doZooming)
		{
			// Confirms only if the click lies in the rectangle and the last dragged x exceeds
			// verticalPos + 5; with the line at 100, a rectangle ending at x = 106 qualifies, one
			// ending at 105 is discarded.
			if(zoom.contains(e.getPoint()) && outX > verticalPos + 5)
			{
				panel.doZooming();
				panel.setCursor(Cursor.getDefaultCursor());
				cursorChanged = false;
			}
			else
			{
				zoom = null;
				panel.setZoom(zoom);
				panel.repaint();
			}
			doZooming = false;
		}
	}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent event)
	{
	}

	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent event)
	{
	}

	/**
	 * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
	 */
	public void mouseDragged(MouseEvent e)
	{
		if(!doZooming)
		{
			// Example: with the line at 100, a drag first seen at x = 106 is ignored, while one at
			// x = 105 starts a zoom.
			if(e.getX() > verticalPos + 5)
				return;
			inX = e.getX();
			inY = e.getY();
			doZooming = true;
			// The first drag event only records the start corner and an empty rectangle; later
			// drag events set its size from that corner to the pointer.
			zoom = new Rectangle2D.Float();
		}
		else
		{
			outX = e.getX();
			outY = e.getY();
			zoom.setRect(inX, inY, outX - inX, outY - inY);
			panel.setZoom(zoom);
			panel.repaint();
		}
	}

	/**
	 * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
	 */
	public void mouseMoved(MouseEvent e)
	{
		if(doZooming)
		{
			if(zoom.contains(e.getPoint()) && outX > verticalPos + 5)
			{
				// cursorChanged keeps setCursor from being called on every move while the pointer
				// stays on the same side of the rectangle.
				if(!cursorChanged)
				{
					panel.setCursor(Cursor.getPredefinedCursor(
						Cursor.HAND_CURSOR));
					cursorChanged = true;
				}
			}
			else if(cursorChanged)
			{
				panel.setCursor(Cursor.getDefaultCursor());
				cursorChanged = false;
			}
		}
		else if(cursorChanged)
		{
			panel.setCursor(Cursor.getDefaultCursor());
			cursorChanged = false;
		}
	}
}
