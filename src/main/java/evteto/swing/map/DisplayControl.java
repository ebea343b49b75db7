/*
 * Keeps a map view in step with a range. A new range, arriving through propertyChange, zoom, the
 * move methods or reset, is clamped to the total map, passed to the display and used to fetch the
 * model's points in range, after which subclasses rebuild their locus widgets in resetUI. When a
 * MapControl is set, zoom, reset and the moves go to it instead; without one, the class changes
 * its own range. It also tracks how many loci to show, in steps of NUMBER_PER_COLUMN, and
 * highlights loci whose names contain search text, adding matching points that are not yet shown.
 */
package evteto.swing.map;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class DisplayControl implements PropertyChangeListener 
{
	/**
	 * Step used by showMore, showLess and showReset; because it is static and not final, changing
	 * it affects every instance.
	 */
	public static int NUMBER_PER_COLUMN = 20;
	public Color HIGHLIGHT_COLOR = Color.red;
	public Color NORMAL_COLOR = Color.black;

	private DisplayModel model;
	private MapControl control;
	private MapRange map;	  // total range;
	private MapRange range;  //current displayed range;
	protected int showNumber = NUMBER_PER_COLUMN;

	protected MapPoint[] tPoints; // current displayed points in the range.
	/**
	 * doSearch keeps sPoints and sLoci parallel by appending a point and its LocusUI together, so
	 * index i in one matches index i in the other.
	 */
	protected MapPoint[] sPoints; // current UI displayed points.
	protected LocusUI[] sLoci; // current UI displayed LocusUI's.
	protected String pattern = null; // searching pattern
	protected String[] patterns = null; // searching patterns
	private Knob topKnob = null;
	private Knob bottomKnob = null;

	public DisplayControl(){
	}

	public DisplayControl(DisplayModel m){
		setModel(m);
	}

	public void setKnobs(Knob top, Knob bottom){
		topKnob = top;
		bottomKnob = bottom;
	}

	/**
	 * Points are fetched only once a range is known; with no range yet, the model is just stored
	 * and the first setMapRange loads its points.
	 */
	public void setModel(DisplayModel m){
		model = m;
		if(range != null){
			tPoints = model.getMapPoints(range);
			resetUI();
		}
	}

	public DisplayModel getModel(){ return model; }

	/**
	 * Takes the control's map as both the total range and the current range, so the first view
	 * covers the whole map; c must not be null.
	 */
	public void setMapControl(MapControl c){
		control = c;
		map = control.getMap();
		range = map;
	}

	public MapControl getMapControl(){
		return control;
	}

	// listener interface realisation
	public void propertyChange(PropertyChangeEvent e){
		// Only the property named range, in any letter case, is acted on; its new value must be a
		// MapRange, or the cast throws ClassCastException.
		if(e.getPropertyName().equalsIgnoreCase("range")){
		   setMapRange((MapRange)e.getNewValue());
		}
	}

	public void zoom(MapRange r){
		if(control != null) control.setRange(r);
		else setMapRange(r);
	}

	public void setTotalMapRange(MapRange r){
		map = r;
	}

	public MapRange getTotalMapRange(){
		return map;
	}

	public void setMapRange(MapRange r){
		// The first range ever set becomes the total map when none is known yet, so clamping it
		// against itself changes nothing.
		if(map == null){
		  map = r;
		}
		// Clamping edits r in place, so the caller's object can change as well.
		checkMapRange(r);

		// same range, no set again.
		if(range != null && range.equalsF(r)) return ;

		range = r;
		// checkKnobs uses both knobs, so setKnobs has to receive both, not only the top one.
		if(topKnob != null) checkKnobs();

		if(getDisplay() != null) getDisplay().setRange(r);
		if(model == null) return ;

		tPoints = model.getMapPoints(r);
		resetUI();
	}

	protected void checkMapRange(MapRange r){
		try{
			float s = r.getStartF();
			float e = r.getEndF();
			// Example: with a map from 0 to 100, a range from -20 to 50 becomes 0 to 50; if a
			// position is unknown, r keeps its values and only an error line is printed.
			if(s < map.getStartF()) r.setStartF(map.getStartF());
			if(e > map.getEndF()) r.setEndF(map.getEndF());
		}catch(UnknownPositionException e){
			System.err.println("DisplayControl.checkMapRange(): " + e);
		}
	}

	// total loci displayed in map range.
	public int getTotalShowNumber(){
		if(tPoints != null) return tPoints.length;
		else return 0;
	}

	public void reset(){
		if(control != null) control.reset();
		else if(map != null) setMapRange(map);
	}

	public void showMore(){
		setShowNumber(showNumber + NUMBER_PER_COLUMN);
	}

	/**
	 * Example: showNumber 30 gives 10, while showNumber 15 gives -5, which is raised to 0;
	 * showMore has no upper limit.
	 */
	public void showLess(){
		int size = showNumber - NUMBER_PER_COLUMN;
		if(size < 0) size = 0;
		setShowNumber(size);
	}

	public void showReset(){
		setShowNumber(NUMBER_PER_COLUMN);
	}

	public void setShowNumber(int number){
		showNumber = number;
		resetUI();
	}

	public void movingUp(){
		if(control != null) control.movingUp();
		else{
			try{
				float s = range.getStartF();
				float e = range.getEndF();	
				// Moves by a third of getExtendF(): if the range is 30 to 60 and the extent is 30,
				// the step is 10 and the new range is 40 to 70; setMapRange then clamps the end,
				// so near the map's end the range shrinks instead of sliding.
				float step = (range.getExtendF())/3.0f;
				MapRange rNew = new MapRange(s + step, e + step);
				setMapRange(rNew);
			}catch(UnknownPositionException e){
				System.err.println(e);
			}
		}
	}

	public void movingDown(){
	 	if(control != null) control.movingDown();
		else{
		 	try{
			float s = range.getStartF();
			float e = range.getEndF();	
			float step = (range.getExtendF())/3.0f;
			// Same step in the other direction; near the map's start, clamping the start shrinks
			// the range.
			MapRange rNew = new MapRange(s - step, e - step);
			setMapRange(rNew);
		}catch(UnknownPositionException e){
			System.err.println(e);
		}
		}
	}

	public void checkKnobs(){
		if((map != null) && (range != null)){
			try{
			// A knob gets false while the view stops short of the map at that end, and true once
			// it reaches that end; the bottom knob follows the start and the top knob follows the
			// end.
			if(range.getStartF() > map.getStartF()) bottomKnob.setDirection(false);
			else bottomKnob.setDirection(true);

			if(range.getEndF() < map.getEndF()) topKnob.setDirection(false);
			else topKnob.setDirection(true);
			}catch(UnknownPositionException e){
				System.err.println("DisplayControl:checkKnobs(): " + e);
			}
		}
	}

	public abstract MapPointDisplay getDisplay();
	protected abstract void resetUI();

	public abstract void updateUI();

	// search pattern
	/**
	* Display loci that have the pattern i.e. pat shows as the red char "xxx<pat>xxx".
	*/
	public void doSearch(String pat){
		// pat must not be null; blanks at either end are dropped before comparing it with the
		// current pattern.
		String pat1 = pat.trim();
		// A new pattern is tokenized only when it differs. The matching below is case-sensitive.
		if(!pat1.equals(pattern)){
			pattern = pat1;
			// After trim, any inner space gives an index above 0, so "ab cd" splits into ab and
			// cd, and a name containing either one is highlighted.
			if(pattern.indexOf(" ") > 0){
				StringTokenizer tokenizer = new StringTokenizer(pattern);
				patterns = new String[tokenizer.countTokens()];
				int i = 0;
				while(tokenizer.hasMoreTokens()){
					patterns[i] = tokenizer.nextToken();
					i++;
				}
			}else{
				patterns = null;
			}
		}

		// check sLoci point.
		if(sLoci != null && sLoci.length > 0){
			for(int i = 0; i < sLoci.length; i++){
				String  name1 = sLoci[i].getName();
				// A hit of an earlier pattern goes back to normal unless it matches this one.
				sLoci[i].setForeOutColor(NORMAL_COLOR);
				if(patterns != null){
					for(int j = 0; j < patterns.length; j++)
						if(name1.indexOf(patterns[j]) > -1){
							sLoci[i].setForeOutColor(HIGHLIGHT_COLOR);
							break;
						}
				}else{
					if(name1.indexOf(pattern) > -1){
						sLoci[i].setForeOutColor(HIGHLIGHT_COLOR);
					}
				}
			}
		}

		// check and add new Loci into UI.
		if(sLoci.length < tPoints.length){
		   List shown = new Vector(Arrays.asList(sPoints));
		   List totalP = new Vector(Arrays.asList(tPoints));
		   try{ totalP.removeAll(shown); }catch(UnsupportedOperationException e){
			  System.err.println("LocusControl: " + e);
		   }
		   List sP = new Vector(Arrays.asList(sPoints));
		   List sL = new Vector(Arrays.asList(sLoci));
		   Iterator i = totalP.iterator();
		   while(i.hasNext()){
			  MapPoint p = (MapPoint)i.next();
			  String name = p.getName();
			  if(patterns != null){
				for(int j = 0; j < patterns.length; j++)
					if(name.indexOf(patterns[j]) > -1){
						addLocusUI(sP, sL, p);
						break;
					}
			  }else{
				if(name.indexOf(pattern) > -1){
					addLocusUI(sP, sL, p);
				}
			  }
		   }
		   // Both grown lists replace their arrays together, so the two arrays stay the same
		   // length.
		   sPoints = (MapPoint[])sP.toArray(new MapPoint[0]);
		   sLoci = (LocusUI[])sL.toArray(new LocusUI[0]);
		}
		updateUI();
	}

	private void addLocusUI(List l1, List l2, MapPoint p){
		l1.add(p);
		LocusUI ui = new LocusUI(p);
		ui.setForeOutColor(HIGHLIGHT_COLOR);
		l2.add(ui);
	}

	/**
	* set all loci back in normal color: black
	*/
	public void deSearch(){
		// With no active search there is nothing to undo; setting pattern to null makes the next
		// doSearch split the text again, even if it is the same.
		if(pattern == null) return ;
		pattern = null;
		if(sLoci != null && sLoci.length > 0){
			for(int i = 0; i < sLoci.length; i++)
				sLoci[i].setForeOutColor(NORMAL_COLOR);
		}
		updateUI();
	}

	public int getShowNumber(){
		// Counts the LocusUI widgets currently held, which doSearch can raise above showNumber;
		// the count is zero while sLoci is null.
		if(sLoci != null ) return sLoci.length;
		else return 0;
	}
}
