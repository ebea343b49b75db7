/*
 * Draws a vertical bar for a whole map and lets the user mark a stretch of it with a green box,
 * which becomes a MapRange handed to a MapControl. Mouse handlers store the box as fractions of
 * the panel size. paintComponent turns those fractions back into pixels, draws the box and calls
 * setRange to convert its edges into map positions. Ranges arriving through propertyChange or
 * setMapRange go the other way, and the equality checks on both paths keep a published range from
 * bouncing back. Both conversions need the map given to setMap or the MapRange constructor.
 */
package evteto.swing.map;

import jade.db.AceObject;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class MapCartoon extends JPanel
	implements MouseListener,MouseMotionListener, PropertyChangeListener
{
    private final float WIDTH=10.0f;
    /**
     * Box corners in pixels, and the same corners as fractions of panel width and height; the
     * fractions are the lasting state, so the box keeps its place on the bar when the panel is
     * resized.
     */
    private float inX, inY, outX, outY, relInX, relInY, relOutX, relOutY;
    private float alpha = 1.0f;
    private AlphaComposite composite = null;
    /**
     * Porter-Duff rule for the box: SRC_IN paints it only over the bar's opaque pixels, SRC at
     * half alpha while a press sits inside the box, SRC_OUT during a drag.
     */
    private int rule = AlphaComposite.SRC_IN;
    /**
     * start stays true until the first press or incoming range, and while true only the bar is
     * painted; inScale means the press landed inside the box, so a drag edits it instead of
     * drawing a new one.
     */
    private boolean start = true, dragging = false, inScale = false;
    private Shape drawing = null,cartoon = null;
    /**
     * Drag modes for editing the box: top or bottom moves that edge, popup moves the whole box
     * using popY as the last pointer y.
     */
    private boolean top=false, bottom=false,popup=false;
    private int popY;
    private float w, h;
    private AceObject[] mainLoci = null;
    private float paddingY = 2.0f;
    private long TOTAL_LENGTH_LONG = -1;
    private float TOTAL_LENGTH_FLOAT = Float.POSITIVE_INFINITY;
    private MapControl control = null;
    private boolean debug=false;
    private MapRange range =new MapRange(0.0f, 0.0f);
    private MapRange map = null;
	public MapCartoon(){
		super();
		addMouseListener(this);
		addMouseMotionListener(this);
		setToolTipText("Draw a rectangle around the bar for zooming.");
	}
	public MapCartoon(long length){
		this();
		TOTAL_LENGTH_LONG=length;
	}
	public MapCartoon(float lengthF){
		this();
		TOTAL_LENGTH_FLOAT=lengthF;
	}
	public MapCartoon(MapRange scale){
		this();
		setMap(scale);
	}
	public void setMapControl(MapControl c){
		control = c;
	}
	public void setMap(MapRange r){
		map = r;
		range = r;
		try {
			TOTAL_LENGTH_FLOAT = map.getExtendF();
		} catch(UnknownPositionException e){
			System.err.println("MapCartoon.setMap(): " + e);
		}
	}
	public MapRange getMap(){
		return map;
	}
	public void setTotalLengthL(long length){
		TOTAL_LENGTH_LONG=length;
	}
	public void setTotalLengthF(float lengthF){
		TOTAL_LENGTH_FLOAT=lengthF;
	}
	public void setMainLoci(AceObject[] loci){
		mainLoci=loci;
	}
	/**
	 * Paint the cartoon chromosome on a panel.
	  */
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2=(Graphics2D)g;
		Dimension2D d=getSize();
		w=(float)d.getWidth();
		h=(float)d.getHeight();
		BufferedImage buffImg=new BufferedImage((int)w,(int)h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D gbi=buffImg.createGraphics();
		g2.setPaint(Color.white);
		g2.fill(new Rectangle2D.Float(0,  0,w,h));
		float rectX = (w-WIDTH)/2;
		float rectY = paddingY;
		gbi.setColor(Color.black);
		// The bar is centered, WIDTH pixels wide, with paddingY above and below, so its pixel
		// height is h-2*paddingY, the figure both range conversions use.
		cartoon = new RoundRectangle2D.Float(rectX, rectY, WIDTH, h-2*paddingY,WIDTH/2,WIDTH/2);
		gbi.fill(cartoon);
		if(start==true){
			g2.drawImage(buffImg,null, 0, 0);
			return;
		}
		composite  = AlphaComposite.getInstance(rule, alpha);
		gbi.setColor(Color.green);
		gbi.setComposite(composite);
		inX=relInX*w;
		outX=relOutX*w;
		inY=relInY*h;
		outY=relOutY*h;
		// A box with zero or negative height is still drawn one pixel tall.
		float hD=(outY-inY)>1.0f? outY-inY:1.0f;
		drawing = new Rectangle2D.Float(inX,inY,outX-inX, hD);
		gbi.fill(drawing);
		// Every repaint with a box publishes its range again; the equality checks downstream stop
		// this from repeating.
		setRange();
		g2.drawImage(buffImg,null,0,0);
	}
	private int count=0;
	/**
	 * figure out the new range of the bar chart, and set the range
	 * for all those listening to the property change event (should return immediately
	 * whether the new range is the same as the previous one.)
	 */
	private void setRange(){
		// Map units per pixel of bar: a map with extent 60 on a 404-pixel panel gives 60/400 =
		// 0.15.
		float ratio = TOTAL_LENGTH_FLOAT/(h-2*paddingY); //chr length per panel height
		float end=0.0f, start=0.0f;
		// Without a map, or with its end unknown, the box has no place on the map and nothing is
		// published.
		if(map==null) return;
		try {
			// The bar's top is the map end, so positions fall as y grows; with map end 30, a box
			// from y 102 to 202 gives end 30-100*0.15 = 15 and start 30-200*0.15 = 0.
			end=map.getEndF()-(inY-paddingY)*ratio;
			start=map.getEndF()-(outY-paddingY)*ratio;
		}catch(UnknownPositionException e){
			System.err.println(e);
			return;
		}
		range=new MapRange(start,end);
		if(control!=null) control.setRange(range);
	}
	public void setMapRange(MapRange r){
		// Returning on an equal range ends the loop in which a published range comes back through
		// propertyChange.
		if(range.equalsF(r)) {
			return;
		}
		range=r;
		if(start) start=false;
		// The size may not have been painted yet, so it is read from the panel.
		w=getWidth();
		h=getHeight();
		try{
			// Inverse of setRange: for a map ending at 30 with extent 60 and h 404, rel is 400/60
			// ≈ 6.67, and range -3.5..20 (extent 23.5) gives startY (30-20)*6.67+2 ≈ 68.7 and endY
			// ≈ 225.3.
			float rel=(h-2*paddingY) / map.getExtendF(); // calculate the relative h
			float offset=map.getEndF();
			float height=rel * r.getExtendF();
			float startY=(offset-r.getEndF())*rel+paddingY;
			float endY=startY+height;
			relInY=startY/h;
			relOutY=endY/h;
			// The box is 15 pixels wide and centered on the 10-pixel bar: inX = (w-15)/2 and outX
			// = (w+15)/2.
			relInX=(w-WIDTH-5)/(2*w);
			relOutX=(w+WIDTH+5)/(2*w);
			repaint();
		}catch(UnknownPositionException e){
			System.err.println(e);
		}
	}
	public void mouseReleased(MouseEvent e){
		// A popup trigger arms whole-box moving for the next drag; popup is cleared only when a
		// drag ends.
		if(e.isPopupTrigger() && popup==false){
			popY=e.getY();
			popup=true;
			return;
		}
		if(dragging==true){
			rule=AlphaComposite.SRC_IN;
			alpha=1.0f;
			repaint();
			dragging=false;
			inScale=false;
			top=false;
			bottom=false;
			popup=false;
			return;
		}
		if(drawing!=null && inScale==true){
			alpha=1.0f;
			rule=AlphaComposite.SRC_IN;
			repaint();
			inScale=false;
			return;
		}
	}
	public void mouseClicked(MouseEvent e){
		return;
	}
	public void mouseEntered(MouseEvent e){
		return;
	}
	public void mousePressed(MouseEvent e){
		if(e.isPopupTrigger()  && popup==false){
			popY=e.getY();
			if(debug) System.out.println("Popup on");
			popup=true;
		}
		// Pressing inside the box selects it for editing and shows it half transparent; pressing
		// elsewhere starts a new box at that point.
		if(drawing!=null && drawing.contains(e.getX(), e.getY())==true){
			inScale=true;
			alpha=0.5f;
			rule=AlphaComposite.SRC;
			repaint();
			return;
		}
		start = false;
		inX = e.getX();
		relInX=inX/w;
		inY = e.getY();
		relInY=inY/h;
	}
	public void mouseExited(MouseEvent e){
		return;
	}
	public void mouseDragged(MouseEvent e){
		dragging=true;
		if(inScale==true){
			// Grabbing within 2 pixels of an edge only picks that edge and returns; later drag
			// events move it.
			if(Math.abs(e.getY()-inY)<2){
				top=true;;
				bottom=false;
				return;
			}else if(Math.abs(e.getY()-outY)<2){
				top=false;
				bottom=true;
				return;
			}else if(popup){
				// Moves both edges by the pointer's travel since the last event, keeping the box
				// height.
				inY=inY+(e.getY()-popY);
				relInY=inY/h;
				outY=outY+(e.getY()-popY);
				relOutY=outY/h;
				popY=e.getY();
			}else if(top){
				inY=e.getY();
				relInY=inY/h;
			}else if(bottom){
				outY=e.getY();
				relOutY=outY/h;
			}
		}else{
			outX=e.getX();
			relOutX=outX/w;
			outY=e.getY();
			relOutY=outY/h;
		}
		alpha=1.0f;
		rule=AlphaComposite.SRC_OUT;
		repaint();
	}
	public void mouseMoved(MouseEvent e){
		return;
	}
	public MapRange getRange(){
		return range;
	}
	public static void main(String args[]){
		JFrame frame=new JFrame("MapCartoon Test");
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		MapCartoon panel=new MapCartoon(new MapRange(-30.0f, 30.0f));
		PropertyChangeListener l=new PropertyChangeListener(){
			public void  propertyChange(PropertyChangeEvent e){
				if(e.getPropertyName().equals("range")){
					MapRange r=(MapRange)e.getNewValue();
					System.out.println(r.toStringF());
				}
			}
		};
		panel.addPropertyChangeListener(l);
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		frame.setSize(200,400);
		frame.setVisible(true);
		panel.setMapRange(new MapRange(-3.5f, 20f));
	}
	public void propertyChange(PropertyChangeEvent e){
		if(e.getPropertyName().equalsIgnoreCase("range")){
			MapRange r=(MapRange)e.getNewValue();
			// The identity check skips the range this panel itself just sent.
			if(r==range) return;
			setMapRange(r);
		}
	}
}
