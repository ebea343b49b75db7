/*
 * Paints a vertical ruler labelled from a MapRange. setRange caches the range's end and extent and
 * repaints, and "range" property-change events route to it. paintComponent draws a white
 * background, a spine at one sixth of the width and evenly spaced major ticks with ten minor ticks
 * after each. Each major tick is labelled with a value counting down from the end.
 */
package evteto.swing.map;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public class MapScale1 extends JPanel implements PropertyChangeListener{
  
  private MapRange range = null;
  private float extend;
  private float end;
  /**
   * Counts the gaps between major ticks; the loop runs from 0 through this value, so 11 major
   * ticks are drawn.
   */
  private int TOTAL_TICK = 10;
  
  public MapScale1(){
    super();
  }
  
  public MapScale1(MapRange r){
    super();
    setRange(r);
  }

  public void setRange(MapRange r){
    range = r;
    try{
      end   = r.getEndF();
      extend = r.getExtendF();
      repaint();
    }catch(UnknownPositionException e){
      System.out.println(r.toStringF());
      System.out.println("Scale cannot be initialized: " + e);
    }
  }
  
  public void propertyChange(PropertyChangeEvent event){
    if(event.getPropertyName().equalsIgnoreCase("range")){
      setRange( (MapRange)event.getNewValue() );
    }
  }
    
  public MapRange getRange(){ return range; }
  
  public void paintComponent(Graphics g){
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;
    Dimension2D dim = getSize();
    
    float width = (float)dim.getWidth();
    float height = (float) dim.getHeight();

    //Filled Rectangle
    g2.setColor(Color.white);
    g2.fill( new Rectangle2D.Float( 0, 0, width, height) );
    
    g2.setColor(Color.black);
    g2.draw( new Line2D.Float( width / 6, 2,  width / 6, height - 2) );
    
    //Main Tick
    float y = 2;
    // With a height of 204, dy is 20, major ticks fall at y = 2, 22, ... 202, and minor ticks come
    // every 2 pixels.
    float dy = ( height - 4 ) /  TOTAL_TICK ;
    for(int i = 0; i <= TOTAL_TICK; i++ ){
      g2.draw( new Line2D.Float( 0, y, width / 3, y ) );
      float yy = y;
      for(int j = 0; j < 10 ; j++){
        yy += dy/10;
        g2.draw( new Line2D.Float ( width / 9, yy ,  width * 2 / 9, yy ) );
      }
        drawLabel(width / 3 , y, g2, i);
        y += dy;
    }
  }
  
  private void drawLabel(float x, float y, Graphics2D g2, int tick){
    float skip = extend / TOTAL_TICK;
    // The step is the extent divided into ten; end 50 and extent 40 give 38.0 at the fourth tick.
    // The int cast truncates to two decimals, so 3.456 shows as 3.45. Until a range is set, end
    // and extent are 0 and every label reads 0.0.
    float label = (int)( (end - tick * skip) * 100 ) / 100f ;
    g2.setFont( new Font( "Dialog", Font.PLAIN, 9 ) );
    g2.drawString(  label+ "", x, y + 2 ); 
  }
  

}
