/*
 * Paints an overview strip of the whole map. The full map range is fixed at construction, and the
 * shown range starts as that same object. setRange or a "range" property-change event replaces the
 * shown range and repaints. Painting puts the map's end at the top, draws marker ticks left of a
 * gray bar and fills a green box over the part of the bar covered by the shown range.
 */
package evteto.swing.map;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public class MiniMapCartoon extends JPanel implements PropertyChangeListener{

    private MapRange range = null;
    private MapRange map = null;
    private MapPoint[] marker = null;
    private float rel;
    
    public MiniMapCartoon(MapRange m){
        super();
        this.map = m;
        this.range = map;
    }
    
    public MapPoint[] getMarker(){ return marker; }
    public MapRange getRange(){ return range; }
  
  
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        Dimension2D dim = getSize();
        float width = (float)(dim.getWidth());
        float height = (float)(dim.getHeight());
        

        g2.setColor(Color.yellow);
        g2.fill( new Rectangle2D.Float(0, 0, width, height) );
        g2.setColor(Color.gray);
        g2.fill( new RoundRectangle2D.Float(width / 3, 1,  width / 3, height - 2, 5, 5));
        
        try{
          // Pixels per map unit: a height of 202 and a map extent of 100 give 2.
          float rel = (height - 2) / map.getExtendF();
          float end = map.getEndF();  
          
          g2.setColor(Color.black);
          if( marker != null ){
            for(int i = 0; i < marker.length; i++){
              // Distance below the map's end, scaled and offset by 1: end 100 and a marker at 75
              // give y = 25 * 2 + 1 = 51.
              float yy = (( end - marker[i].getPosition() )  * rel) + 1;
              g2.draw( new Line2D.Float(  width / 6,  yy,  width / 3 ,  yy) );
            }
          }

          float ydd = rel * range.getExtendF();    
          // A minimum of one pixel keeps a very narrow shown range visible.
          if (ydd < 1) ydd = 1;

          float yd = ( end - range.getEndF() ) * rel + 1;
          g2.setColor(Color.green); 
          g2.fill( new Rectangle2D.Float(width / 3, yd, width / 3, ydd ) );
          
        }catch (UnknownPositionException e){
            System.err.println(e);
        }
    }
    
    public void propertyChange(PropertyChangeEvent event){
        if(event.getPropertyName().equalsIgnoreCase("range")){
            setRange( (MapRange)event.getNewValue() );
        } 
     }
     
     /**
      * Stores the array without repainting, so new markers appear on the next paint.
      */
     public void setMarker( MapPoint[] m ){ this.marker = m; }
    
     public void setRange(MapRange r){
       this.range = r;
       repaint();
     }
  
}
