package evteto.swing.sequence;

import jade.db.AceObject;

import evteto.swing.map.MapPoint;
import evteto.swing.map.MapRange;
import evteto.swing.map.UnknownPositionException;

/**
 * This class represents genomic clone. Internal it has AceObject,
 * position, clone map range and contig. The clone position is the
 * middle position of the clone map range.
 */
public class Clone implements MapPoint {
  private AceObject obj         = null;
  private String    name        = null;
  private float     pos;
  private MapRange  range       = null;
  private MapRange  pmap        = null;
  private Contig    contig      = null;

  public Clone() {
  }

  public Clone(String n) {
    setName(n);
  }

  /**
   * Construct a clone with name and physical position. This is for
   * the clone directly attached on chromosome.
   * @param n Clone name.
   * @param r Clone physical map range.
   */
  public Clone(String n, MapRange r) {
    setName(n);
    setMapRange(r);
  }

  /**
   * Construct a clone with name, physical position on contig and
   * its belonging contig.
   * @param n Clone name
   * @param r Clone physical position on contig.
   * @param ctg Contig which clone belong to.
   */
  public Clone(String n, MapRange r, Contig ctg) {
    // The contig must be set before setPMap, since setPMap converts to a chromosome range only
    // when a contig is present.
    setContig(ctg);
    setName(n);
    setPMap(r);
  }

  public String getName() {
    return name;
  }

  public MapRange getMapRange() {
    return range;
  }

  public float getPosition() throws UnknownPositionException {
    return pos;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Set the physical range of Clone.
   * @param r Clone physical position
   */
  public void setMapRange(MapRange r) {
    // The range is stored first; if its ends are unknown the position keeps its old value and only
    // a message is printed.
    range = r;
    try {
      // Using middle point of the clone
      float start = r.getStartF();
      float end   = r.getEndF();
      // The position is the midpoint, e.g. a range from 100 to 300 gives 200.
      float pos = (start+end)/2;
      setPosition(pos);
    } catch (UnknownPositionException e) {
      System.err.println("Clone.setMapRange(): "+e);
    }
  }

  /**
   * Set the clone physical positition on contig. The translation
   * between physical position on contig to chromosomal position
   * will be done by the contig itself.
   * @param r range on contig
   */
  public void setPMap(MapRange r) {
    pmap        = r;
    // Without a contig only the pmap is kept; the map range and position stay unset.
    if (contig != null) {
      // Use Contig to figure out the physical position on chromosome
      MapRange mr = contig.getRangeFromPMap(pmap);
      setMapRange(mr);
    }
  }

  public void setPosition(float position) {
    pos = position;
  }

  public void setContig(Contig ctg) {
    contig = ctg;
  }
  /**
   * Error has no meaning yet.
   */
  public void setError(float err) {
  }

  public float getError() {
    return 0.0f;
  }

  public void setAceObject(AceObject o) {
    obj = o;
  }

  public AceObject getAceObject() {
    return obj;
  }

  /**
   * Clones are equal when their names match, ignoring case; this overloads equals rather than
   * overriding equals(Object).
   */
  public boolean equals(Clone another) {
    String aName = another.getName();
    if (name.equalsIgnoreCase(aName))
      return true;
    return false;
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    if (name != null)
      buf.append("Name: Clone : "+name+"\n");
    if (range != null)
      buf.append("Range: "+range+"\n");
    buf.append("Pos: "+pos+"\n");
    if (contig != null)
      buf.append("Contig: "+contig.getName()+"\n");
    return buf.toString();
  }
} // Clone
