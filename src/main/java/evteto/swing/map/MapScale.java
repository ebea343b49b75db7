/*
 * Shows a MapRange on a vertical white JSlider. A "range" property-change event stores the event's
 * new value, which must be a MapRange, prints it and applies it through setRange. If a bound is
 * unset, the slider limits and spacing keep their old values, but tick and label painting is still
 * switched on.
 */
package evteto.swing.map;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSlider;

public class MapScale extends JSlider implements PropertyChangeListener{

    private MapRange range = null;

    public MapScale(){
        super();
        this.setOrientation(VERTICAL);
        this.setBackground(Color.white);
    }

    public MapRange getRange(){
        return range;
    }

    public void propertyChange(PropertyChangeEvent event){
        if(event.getPropertyName().equalsIgnoreCase("range")){
            range = (MapRange)event.getNewValue();
            System.out.println(range.toString());
            setRange(range);
        }
    }

    /**
     * Bounds are scaled by 100 before the cast, so 2.7 gives 270. Ticks are placed at one fifth
     * of the extent.
     */
    public void setRange(MapRange r){
        range = r;

        try{
            this.setMaximum( (int) (r.getEndF() * 100) );
            this.setMinimum( (int) (r.getStartF() * 100) );
            // An extent under 0.05 gives a spacing of 0, for example 0.04 * 100 / 5 = 0.8, which
            // truncates to 0.
            this.setMajorTickSpacing( (int) (r.getExtendF() * 100 / 5) );
            this.createStandardLabels( (int) (r.getExtendF() * 100 / 5) );
        }catch(UnknownPositionException e){
            System.out.println("setRange: " + e);
        }
        this.setPaintTicks(true);
        this.setPaintLabels(true);
    }
}
