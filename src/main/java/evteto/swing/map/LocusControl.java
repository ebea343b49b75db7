package evteto.swing.map;

/**
 * The DisplayControl of a LocusDisplay: it picks the loci of the shown range, at most showNumber
 * of them in the order of the model, and hands their labels to the display.
 */
public class LocusControl extends DisplayControl {
	private LocusDisplay display = null;

	public LocusControl(LocusDisplay view){
		display = view;
	}

	public MapPointDisplay getDisplay(){
		return display;
	}

	protected void resetUI(){
		// At most showNumber points are shown, capped by the number of points in the range.
		int size = showNumber <= tPoints.length ? showNumber : tPoints.length;
		sPoints = new MapPoint[size];
		sLoci = new LocusUI[size];
		for(int i = 0; i < size; i++){
			// sPoints[i] and sLoci[i] always belong to the same point.
			sPoints[i] = tPoints[i];
			sLoci[i] = new LocusUI(tPoints[i]);
			sLoci[i].setToolTipText(sLoci[i].getName() + " " + sLoci[i].getPosition());
		}
		// An active search marks the new labels and updates the view itself.
		if(pattern != null) doSearch(pattern);
		else updateUI();
	}

	/**
	 * The display gets the labels first, then repaints. The popup checks its menu against the new
	 * state.
	 */
	public void updateUI(){
		display.setShowNames(sLoci);
		display.repaint();
		display.getPopup().checkShowMenu();
	}
}
