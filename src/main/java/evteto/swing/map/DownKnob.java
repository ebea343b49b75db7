package evteto.swing.map;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 *  Knob to control the Y-span to move downward or no moving.
 */
public class DownKnob extends Knob {

// /////////////////////////////////////////////////////////////////////////////
//   Basic field
// /////////////////////////////////////////////////////////////////
    private boolean isBottom;

// /////////////////////////////////////////////////////////////////////////////
//   Constructor: to initialize this KnoPanel
// /////////////////////////////////////////////////////////////////
    public DownKnob () {
        super();
        // A knob starts in the bottom state, which draws a filled circle and does not move.
        isBottom = true;
    }

    /**
     * Construct a KnobPanel, with a given DisplayControl,
     * whose movingDown() method will be called when the Knob
     * be pushed.
     */
    public DownKnob (DisplayControl c){
        super (c);
        isBottom = true;
    }

//  //////////////////////////////////////////////////////////////////////////////
//   Knob Control Method
// /////////////////////////////////////////////////////////////////
    /**
     * Set the state of this Knob. If given state
     * is equal with the current value, nothing
     * will be done, else, the representation of
     * this Knob widget will be changed.
     * @param bottom if Knob is at Bottom, this param is True. 
     */
    public void setDirection (boolean bottom) {
        // Returns early on no change, so no tooltip update or repaint happens then. The tooltip is
        // set only on a change, so a new knob has none until its first change.
        if (this.isBottom == bottom)
            return;
        this.isBottom = bottom;
        if (isBottom)
            setToolTipText ("No noving");
        else
            setToolTipText ("Moving Down");
        this.repaint();
    }

    /**
     * get the current state of this knob.
     */
    public String getDirection () {
        String rtn = null;
        // The words are the reverse of the tooltip: the bottom state reports "Down" but its
        // tooltip reads "No noving".
        if (isBottom)
            rtn = new String ("Down");
        else
            rtn = new String ("No");
        return rtn;
    }

// /////////////////////////////////////////////////////////////////////////////
//   Paint
// /////////////////////////////////////////////////////////////////
    /**
     * Paint Knob
     */
    public void paintComponent (Graphics g) {
        super.paintComponent (g);
        Graphics2D g2 = (Graphics2D)g;
        Dimension d2 = this.getSize();
        float w = (float) d2.getWidth ();
        float h = (float) d2.getHeight ();
        // Background
        g2.setPaint (Color.white);
        g2.fill (new Rectangle2D.Float (0f, 0f, w, h));

        // Painting
        if (mouseIn)
            g2.setPaint (Color.red);
        else
            g2.setPaint (Color.gray);
        g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke (new BasicStroke (1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
        if (isBottom)
            g2.fill (new Ellipse2D.Float (0f, 0f, w, h));
        else {
            // Draws a down arrow: two sides of the head that meet at the bottom centre, and a
            // vertical shaft.
            g2.draw (new Line2D.Float (0f, h/2f, w/2f, h));
            g2.draw (new Line2D.Float (w/2f, h, w, h/2f));
            g2.draw (new Line2D.Float (w/2f, h, w/2f, 0f));
        }
    }

// /////////////////////////////////////////////////////////////////////////////
//   Event listener method
// /////////////////////////////////////////////////////////////////
    /**
     * Moves the display down, unless the knob is at the bottom.
     */
    protected void moving () {
        // No movement at the bottom; a knob made without a control also does nothing.
        if (isBottom)
            return;
        if (control != null)
            control.movingDown();
    }

}
