package evteto.swing.util;

import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;

/**
 *  The interface of a class that wants to provide zooming
 *  functionality by using the Magnifier.
 */
public interface Zoomable
{
	/**
	 *  Perform the zoom operation.
	 */
	public void doZooming();

	/**
	 *  Set the zoom rectangle.
	 *  @param zoom The zoom rectangle.
	 */
	public void setZoom(Rectangle2D.Float zoom);

	/**
	 *  Repaint. Is used by the magnifier to update the component view.
	 */
	public void repaint();

	/**
	 *  Get the position of the vertical line.
	 *  @return The horizontal coordinate of the line.
	 */
	public float getVerticalPosition();

	/**
	 *  Set the cursor image.
	 *  @param cursor The new cursor image. 
	 */
	public void setCursor(Cursor cursor);

	/**
	 *  Add a mouse listener implementation.
	 *  @param listener The mouse listener.
	 */
	public void addMouseListener(MouseListener listener);

	/**
	 *  Add a mouse motion listener implementation.
	 *  @param listener The listener.
	 */
	public void addMouseMotionListener(MouseMotionListener listener);
}
