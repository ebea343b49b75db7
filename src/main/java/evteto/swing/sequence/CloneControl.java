/*
 * Holds clones in a DisplayModel built from a CloneFetcher's clone map. It also packs them into
 * non-overlapping columns and pushes the visible labels to a CloneDisplay. setCloneFetcher fills
 * the model and sets the total map range. getAssignedClones packs the model's clones into columns
 * on its first call and caches the result. resetUI rebuilds the shown points and labels, then
 * either runs the pending search or refreshes the display.
 */
package evteto.swing.sequence;

import evteto.swing.map.DisplayControl;
import evteto.swing.map.DisplayModel;
import evteto.swing.map.LocusUI;
import evteto.swing.map.MapPoint;
import evteto.swing.map.MapPointDisplay;
import evteto.swing.map.MapRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CloneControl data structure uses DisplayModel (in map package)
 * to keep the Clones. In addition to the DisplayModel. The CloneControl
 * keeps a CloneDisplay to update the view when user demand.
 */

public class CloneControl extends DisplayControl {

  /**
   * View that receives the labels in updateUI; when it is null, updateUI does nothing.
   */
  private CloneDisplay display  = null;
  private CloneFetcher fetcher  = null;
  /**
   * Column lists built on first use and kept afterwards, even if the model changes.
   */
  private List assignedClones   = null;
  private boolean debug = false;

  public CloneControl() {
  }

  public CloneControl(CloneDisplay view) {
    setCloneDisplay(view);
  }

  public CloneControl(CloneDisplay view, CloneFetcher fetcher) {
    setCloneDisplay(view);
    setCloneFetcher(fetcher);
  }

  public CloneControl(CloneDisplay view, DisplayModel model) {
    setCloneDisplay(view);
    setModel(model);
  }

  public void setCloneDisplay(CloneDisplay view) {
    display = view;
  }

  public void setCloneFetcher(CloneFetcher cloneFetcher) {
    fetcher = cloneFetcher;
    // The fetcher must already hold its clones, because only its existing map is read here. If
    // that map is null, the earlier model is kept.
    Map map = fetcher.getClone();
    if (map != null) {
      DisplayModel model = new DisplayModel();
      setModel(model);

      Set keys   = map.keySet();
      String name = null;
      Iterator it = keys.iterator();
      while (it.hasNext()) {
        name  = (String) it.next();
        Clone clone = (Clone) map.get(name);
        model.addPoint(clone);
        if (debug)
          System.out.println(clone.toString());
      }
    }
    // The total range comes from the fetcher's map scale whether or not clones were found.
    setTotalMapRange(cloneFetcher.getMapScale());
  }

  public List getClones() {
    return Arrays.asList(getModel().getData());
  }

  /**
   * Packs the model's clones on the first call and returns the same lists after that.
   */
  public List getAssignedClones() {
    if (assignedClones == null)
      assignClones(getClones());
    return assignedClones;
  }
  /**
   * Assign the clones to columns so that clones in one column do not
   * overlap each other.
   */
  protected void assignClones(List list) {
    assignedClones = new ArrayList();
    List first     = new ArrayList();
    assignedClones.add(first);

    Clone clone = null;
    Iterator iter = list.iterator();
    while (iter.hasNext()) {
      clone = (Clone) iter.next();
      if (!add(assignedClones, clone)) { // no free column, create a new one
        List more = new ArrayList();
        more.add(clone);
        assignedClones.add(more);
      }
    }
  }

  /**
   * Scans the columns in order and puts the clone in the first column where it intersects no
   * clone. It returns false when every column has an intersecting clone.
   */
  private boolean add(List list, Clone clone) {
    boolean rtn = false;
    MapRange range = clone.getMapRange();
    Iterator it1 = list.iterator();
    while (it1.hasNext()) {
      List l = (List) it1.next();
      boolean inter = false;
      Iterator it2 = l.iterator();
      while (it2.hasNext()) {
        Clone aCln = (Clone) it2.next();
        MapRange range1 = aCln.getMapRange();
        if (range.intersect(range1)) {
          inter = true;
          break;
        }
      }
      if (!inter) {
        l.add(clone);
        rtn = true;
        break;
      }
    }
    return rtn;
  }

  public MapPointDisplay getDisplay() {
    return display;
  }

  protected void resetUI() {
    // Shows at most showNumber points. For example, showNumber 50 with 30 points gives 30.
    int size = showNumber <= tPoints.length ? showNumber:tPoints.length;
    sPoints  = new MapPoint[size];
    sLoci    = new LocusUI[size];
    Clone tmp = null;
    for (int i=0; i<size; i++){
      sPoints[i] = tPoints[i];
      sLoci[i]   = new LocusUI(tPoints[i]);
      // The cast needs the model to hold only Clone objects, as setCloneFetcher provides.
      tmp = (Clone) tPoints[i];
      sLoci[i].setToolTipText(tmp.getName()+" "+tmp.getMapRange());
    }

    // A pending search pattern is run again on the new points instead of doing a plain refresh.
    if (pattern != null) {
      doSearch(pattern);
    } else {
      updateUI();
    }
  }

  public void updateUI() {
    if (display != null) {
      display.setShowNames(sLoci);
      display.repaint();
      // The popup, when present, rechecks its menu after the label set changes.
      if (display.getPopup() != null)
        display.getPopup().checkShowMenu();
    }
  }
} // CloneControl
