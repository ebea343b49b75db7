package evteto.swing.map;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
  * Control a schematic component of a total genetic component.
  */
public class MapControl{
    private MapRange range;
    private MapRange map;
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public MapControl(){
    }
    /**
     * The full map and the current range start out as the same object.
     */
    public MapControl(MapRange r){
    	map=r;
    	range=r;
    }
    public void setMap(MapRange map){
    	this.map=map;
    	// The range is set to the map only if it is still unset, so a range already chosen
    	// survives a map change.
    	if(range==null) range =map;
    }
    public MapRange getMap(){
    	return map;
    }
    public void addPropertyChangeListener(PropertyChangeListener l){
    	propertyChangeSupport.addPropertyChangeListener(l);
    }
    public void removePropertyChangeListener(PropertyChangeListener l){
    	propertyChangeSupport.removePropertyChangeListener(l);
    }
    public MapRange getRange(){
    	return range;
    }
    public void reset(){
    	setRange(map);
    }
    /**
      * Move the current range up with the size 1/3 of the current range.
      */
    public void movingUp(){
    	MapRange r=range;
    	try{
    		float s=r.getStartF();
    		float e=r.getEndF();
    		// The range is shifted by a third of its extent and its width is kept. For example,
    		// the range 0 to 30 moves to 10 to 40.
    		float step=r.getExtendF()/3;
    		MapRange rNew=new MapRange(s+step, e+step);
    		setRange(rNew);
    	}catch(UnknownPositionException e){
    		System.err.println(e);
    	}
    }
    /**
      * Move the current range down with length 1/3 the range.
      */
    public void movingDown(){
    	MapRange r=range;
    	try{
    		float s=r.getStartF();
    		float e=r.getEndF();
    		float step=r.getExtendF()/3;
    		MapRange rNew=new MapRange(s-step, e-step);
    		setRange(rNew);
    	}catch(UnknownPositionException e){
    		System.err.println(e);
    	}
    }
    /**
      * Set the range now.
      * @param range A new map range to set.
      */
    public void setRange(MapRange range){
    	// The new range is stored even when it equals the old one, but no event is fired in that
    	// case.
    	MapRange oldRange=this.range;
    	this.range=range;
    	// The very first assignment, when the old range is null, always fires.
    	if(oldRange!=null && oldRange.equalsF(range)) return;
    	propertyChangeSupport.firePropertyChange("range",oldRange, range);
    }

}
