/*
 * Holds a map range as paired long and float bounds. Each setter writes both views, the long view
 * by truncating casts and the float view by widening casts. Each getter throws while its own bound
 * still holds the sentinel. Constructors only route values through these setters. The extents,
 * comparisons and overlap test all go through the same sentinel checks.
 */
package evteto.swing.map;

/**
 *  A one-dimensional range on a map, kept both as long and as float values.
 *  An unset bound is marked by Long.MAX_VALUE / Float.POSITIVE_INFINITY
 *  and makes the getters throw an UnknownPositionException.
 */

public class MapRange{
    private long start = Long.MAX_VALUE;
    private long end = Long.MAX_VALUE;
    private long extend;
    private float startF = Float.POSITIVE_INFINITY;
    private float endF = Float.POSITIVE_INFINITY;

    public MapRange(){
    }

    /**
     * Both strings must parse as int before anything is stored. If either fails, both are reparsed
     * as floats, so "1" and "2.5" give float bounds 1.0 and 2.5 and long bounds 1 and 2. If the
     * float parse also fails, both bounds stay unset.
     */
    public MapRange(String left, String right){
        try{
            int startInt = Integer.parseInt(left);
            int endInt = Integer.parseInt(right);
            setStart(startInt);
            setEnd(endInt);
        }catch(NumberFormatException e){
	  try{
            float startFpoint = Float.parseFloat(left);
            float endFpoint = Float.parseFloat(right);
            setStartF(startFpoint);
            setEndF(endFpoint);

	  }catch(NumberFormatException e1){
	    System.err.println("MapRange.init(): " + e1);
	  }
        }
    }

    public MapRange(long start, long end){
        setStart(start);
        setEnd(end);
    }

    public MapRange(float start, float end){
        setStartF(start);
        setEndF(end);
    }

    /**
     * Longs above 2^24 lose precision in the float view, so 16777217 becomes 16777216.0f.
     * Long.MAX_VALUE becomes a finite float about 9.22e18, so only the long getter treats it as
     * unset.
     */
    public void setStart(long s){
        start = s;
        startF = (float)s;
    }

    public void setEnd(long e){
        end = e;
        endF = (float)e;
    }

    /**
     * The long view truncates toward zero, so -1.5 becomes -1. Passing Float.POSITIVE_INFINITY
     * casts to Long.MAX_VALUE, which leaves both views unset.
     */
    public void setStartF(float start){
        startF = start;
        this.start = (long)start;
    }

    public void setEndF(float end){
        endF = end;
        this.end = (long)end;
    }

    public long getStart() throws UnknownPositionException{
        if (start == Long.MAX_VALUE)
            throw new UnknownPositionException();
        else
            return start;
    }

    public long getEnd() throws UnknownPositionException {
        if (end == Long.MAX_VALUE)
            throw new UnknownPositionException();
        else
            return end;

    }

    public float getStartF() throws UnknownPositionException {
        if ( startF == Float.POSITIVE_INFINITY)
            throw new UnknownPositionException();
        else
            return startF;
    }

    public float getEndF() throws UnknownPositionException{
        if (endF == Float.POSITIVE_INFINITY)
            throw new UnknownPositionException();
        else
            return endF;
    }

    /**
     * No ordering of the bounds is enforced, so start 25 and end 10 give -15.
     */
    public long getExtend() throws UnknownPositionException {
      if ( ( start == Long.MAX_VALUE ) || ( end == Long.MAX_VALUE ) )
        throw new UnknownPositionException();
      else
        return ( end - start );
    }

    public float getExtendF() throws UnknownPositionException {
      if ( ( startF == Float.POSITIVE_INFINITY) || (endF == Float.POSITIVE_INFINITY) )
        throw new UnknownPositionException();
      else
        return  ( endF - startF );
    }

    /**
     * Reads the fields directly, so an unset bound prints as 9223372036854775807 instead of
     * throwing; toStringF prints Infinity.
     */
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("Start: " + start );
	buffer.append("    ");
        buffer.append("End: " + end );
        return buffer.toString();
    }

    public String toStringF(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("Start: " + startF );
	buffer.append(" ");
        buffer.append("End: " + endF );
        return buffer.toString();
    }

    /**
     * If either range has an unset bound, the exception is caught and printed, and the result is
     * false, so two empty ranges never compare equal.
     */
    public boolean equals(MapRange other){
	boolean rtn = false;
	try{
      	  if( (this.getStart() == other.getStart()) && (this.getEnd() == other.getEnd()) )
            rtn = true;
      	}catch(UnknownPositionException e){
            System.out.println(e);
      	}
        return rtn;
    }

    public boolean equalsF(MapRange other){
	boolean rtn = false;
	try{
      	  if( (this.getStartF() == other.getStartF()) && (this.getEndF() == other.getEndF()) )
            rtn = true;
      	}catch(UnknownPositionException e){
            System.out.println(e);
      	}
        return rtn;
    }

    /**
     * Overlap must be strict: [0,5] and [5,9] give false because 5 <= 5. An unset bound in the
     * other range leaves the result true.
     */
    public boolean intersect(MapRange other){
        boolean rtn = true;

        try{
	    float otherStart = other.getStartF();
	    float otherEnd = other.getEndF();
	    if( endF <= otherStart || startF >= otherEnd ) rtn = false;
        }catch(UnknownPositionException e){
	  System.err.println("MapRange.intersect: " + e);
        }

        return rtn;
    }

}
