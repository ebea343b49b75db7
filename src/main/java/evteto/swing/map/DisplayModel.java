package evteto.swing.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 *  This class is special produced for the DisplayComponent class
 *  to display domain model's element.
 *  The instance of this class is a container including all
 *  elements associated to their pictures on the MapPointDisplay.
 *  The way of showing those elements on the map is decided by
 *  assignPoints() method and their sequence is dominated by the 
 *  given Comparator which can be set through setComparator().
 */
public class DisplayModel {
    
    private List all = null;
    private java.util.Vector points = null;
    private java.util.Comparator comp = null;
    /**
     * Orders points by ascending error, and by name where errors are equal, so points with equal
     * error still get a fixed order.
     */
    private java.util.Comparator errComp = new java.util.Comparator () {
       public int compare(Object o1, Object o2) {
           MapPoint p1 = (MapPoint)o1;
           MapPoint p2 = (MapPoint)o2;
           String n1 = p1.getName();
           String n2 = p2.getName();
           Float e1 = new Float (p1.getError());
           Float e2 = new Float (p2.getError());
           int rtn = e1.compareTo (e2);
           if (rtn != 0)
               return rtn;
           return n1.compareTo(n2);
        }

        // This two-argument equals is an overload that Comparator never calls; sorting uses only
        // compare.
        public boolean equals(Object o1, Object o2) {
            MapPoint p1 = (MapPoint)o1;
            MapPoint p2 = (MapPoint)o2;
            String name1 = p1.getName();
            String name2 = p2.getName();
           return name1.equalsIgnoreCase (name2);
        }
   };
        
    /**
     * Constructor.
     */
    public DisplayModel() {
        all = new ArrayList();
        // The default order puts the point with the larger position first, as used by sort() until
        // setComparator replaces it.
        comp = new java.util.Comparator () {
            public int compare(Object o1, Object o2) {
                MapPoint p1 = (MapPoint)o1;
                MapPoint p2 = (MapPoint)o2;
                // A point whose position is unknown counts as the smallest, so it sorts last.
                java.lang.Float pos1 = new Float (Float.NEGATIVE_INFINITY);
                java.lang.Float pos2 = pos1;
                try {
                    pos1 = new Float (p1.getPosition());
                } catch (UnknownPositionException e) {
                    System.err.println (e);
                }
                try {
                    pos2 = new Float (p2.getPosition());
                } catch (UnknownPositionException e) {
                    System.err.println (e);
                }
                return pos2.compareTo (pos1); // larger position first
            }

            public boolean equals(Object o1, Object o2) {
                MapPoint p1 = (MapPoint)o1;
                MapPoint p2 = (MapPoint)o2;
                String name1 = p1.getName();
                String name2 = p2.getName();
                return name1.equalsIgnoreCase (name2);
            }
        };
    }

    /**
     * Add a point to the model. This one will be
     * listed in the next time when dominating sorts
     * the list.
     */
    public void addPoint (MapPoint p) {
        all.add (p);
    }

    /**
     * Set a list to a Vector of MapPoints. 
     */
    public void setData (Vector v) {
        // Copies the Vector, so later changes to v do not reach the model.
        all = new ArrayList (v);
    }

    /**
     * Set an arrayList to a Vector of MapPoints. 
     */
    public void setData (List l) {
        // Keeps the caller's list itself, so addPoint and sort change that list, and an
        // unmodifiable list makes them throw.
        all = l;
    }
  
    /**
     * Set an array to contain to the model.
     * May any class try to use this method
     * to set MapPoints.
     */
    public void setData (MapPoint[] points) {
        // Copies the array into a list of its own, so addPoint and sort leave the array alone.
        all = new ArrayList (Arrays.asList (points));
    }

    /**
     * get all elements as an array.
     * May any objects which shared with
     * the model will have a direct change if
     * one element is touched.
     */
    public MapPoint[] getData () {
        return (MapPoint[]) all.toArray (new MapPoint[0]);
    }
  
   /**
     * Get a sub array of MapPoints, with given number.
     */
    public MapPoint[] getMapPoints (int size) {
        // Copies first so the returned subList is not a view over the model. A size above the
        // element count or below zero throws IndexOutOfBoundsException.
        List copy = new ArrayList (all);
        List shown = copy.subList(0, size);
        return (MapPoint[]) shown.toArray (new MapPoint[0]);
    }

    /**
     * Get array of MapPoints, which are in the range.
     */
    public MapPoint[] getMapPoints (MapRange r) {
        List list = new ArrayList (all);
        try {
            float start = r.getStartF();
            float end = r.getEndF();
            ListIterator i = list.listIterator();
            while (i.hasNext()) {
                MapPoint p = (MapPoint)i.next();
                float pos;
                try {
                    pos = p.getPosition();
                } catch (UnknownPositionException e) {
                    // A point whose position is unknown is not in the range.
                    i.remove();
                    continue;
                }
                // Both ends are exclusive. With range 0 to 50, points at exactly 0 or 50 are
                // dropped.
                if (pos <= start || pos >= end)
                    i.remove();
            }
        } catch (UnknownPositionException e) {
            System.err.println (e);
        }
       return (MapPoint[])list.toArray (new MapPoint[0]);
    }

    /**
     * Get MapPoints in the given range and only limited number of
     * elements.
     */
    public MapPoint[] getMapPoints (MapRange r, int number) {
        MapPoint[] total = getMapPoints(r);
        // Takes the first number points in list order, so sort first to pick which ones are kept.
        // For example, 8 in range with number 5 gives 5.
        int size = total.length >= number ? number : total.length;
        MapPoint[] rtn = new MapPoint[size];
        for (int i = 0; i < size; i++) {
            rtn[i] = total[i];
        }
        return rtn;
    }

    /**
     * Set Comparator.
     */
    public void setComparator (java.util.Comparator comp) {
        this.comp = comp;
    }

    /**
     * Get Comparator
     */
    public java.util.Comparator getComparator () {
        return this.comp;
    }
  
    /**
     * Sort element.
     */
    public void sort () {
        Collections.sort (all, comp);
    }
  
    /**
     * Sort elements by their error, then by name.
     */
    public void sortByError() {
        sort(errComp);
    }
    
    /**
     * Sort(dominating) elements by the given Comparator.
     */
    public void sort (java.util.Comparator comp) {
        Collections.sort (all, comp);
    }
  
    /**
     * Sort(dominating) elements by the given Comparator.
     */
    public void sort (MapPoint[] points, java.util.Comparator comp) {
        // The list is a view over the array, so this sorts the caller's array in place.
        List l = Arrays.asList (points);
        Collections.sort (l, comp);
    }
  
    /**
     * Sort elements with the own Comparator setted in this
     * object
     */
    public void sort (MapPoint[] points) {
        sort (points, comp);
    }

    /**
     * Sort elements with the own Comparator setted in this
     * object. In this method, a defined List object will be
     * sorted.
     */
    public void sort (java.util.List points) {
        Collections.sort (points, comp);
    }
  
    /**
     * To assign list of MapPoints into different
     * displayable groups. And the given value
     * defines the distance(rel) between two points
     * which can be both to display. 
     * @param rel is the ratio: pixels per unit.
     * @return a Vector of List of MapPoint. Each List is a group, which
     * is to be displayed.
     */
    public java.util.Vector assignPoints (float rel) {
        // Each call starts a new result; the recursion below appends one group per pass to this
        // field.
        points = new java.util.Vector();
        assignPoints (getData(), rel);
        return points;
    }
  
    /**
     * Recursive method called by assignPoints()
     */
    protected void assignPoints (MapPoint[] l, float rel) {
        // Greedy pass in list order: a point joins this group unless it lies too near a point
        // already in it, and the rest go to the next pass. Each pass adds at least the first
        // point, so the recursion ends.
        java.util.Vector left = new java.util.Vector ();
        java.util.Vector added = new java.util.Vector ();
        // Starts at MAX_VALUE and is not reset inside the loop, so a point whose position throws
        // reuses the previous point's position.
        float pos = Float.MAX_VALUE;
        for (int i = 0; i < l.length; i++) {
            try {
                pos = l[i].getPosition();
            } catch (UnknownPositionException e) {
                System.err.println (e);
            }
            if (checkAdding (added, pos, rel))
                added.addElement (l[i]);
            else
                left.addElement (l[i]);
        }
          
        // An empty input still adds one empty group.
        points.addElement (added);
        if (left.size() == 0)
            return;

        MapPoint[] p = new MapPoint[left.size()];
        for (int i = 0; i < p.length; i++)
            p[i] = (MapPoint)left.elementAt(i);
      
        assignPoints (p, rel);
    }   
  
    /**
     * Called by assignPoints().
     */
    private boolean checkAdding (java.util.Vector p, float pos, float rel) {
        int size = p.size();
        MapPoint point = null;
        for (int i = 0; i < size; i++) {
            point = (MapPoint)p.elementAt(i);
            float position = Float.MAX_VALUE; ;
            try {
                position = point.getPosition();
            } catch (UnknownPositionException e) {
                System.out.println(e);
            }

            // Distance in pixels is the position gap times rel. With rel 10, positions 3.0 and 3.2
            // are 2 pixels apart, which is at most 2.5, so they fall into different groups.
            float diff = Math.abs((pos - position) * rel);
            if (diff <= 2.5f)
                return false;
        }
      
        return true;
    } 
  
}
