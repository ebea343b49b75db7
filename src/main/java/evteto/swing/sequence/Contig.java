/*
 * Holds a contig's name, map name, ranges and an optional AceObject. It converts a range on the
 * pMap scale to the extend scale by the straight line y = k*x + b through the two ranges' matching
 * ends. k and b are computed on the first conversion, with Float.MAX_VALUE marking them as not yet
 * computed. Setting extend or pMap after that does not recompute them.
 */
package evteto.swing.sequence;

import jade.db.AceObject;

import evteto.swing.map.MapRange;
import evteto.swing.map.UnknownPositionException;

public class Contig 
{
	private String name;
	private MapRange extend;
	private MapRange pMap;
	private MapRange extendF;
	private String map;
	private AceObject obj;
	
	/**
	 * Slope and intercept of the pMap-to-extend line; Float.MAX_VALUE means not computed.
	 */
	private float k,b;
	
	public Contig( ) {
		name = null;
		map = null;
		extend = null;
		pMap = null;
		obj = null;
		extendF = null;
		k = Float.MAX_VALUE;
		b = Float.MAX_VALUE;
	}

	public Contig( String name ) {
		this();
		this.setName( name );
	}
	
	public Contig( String name, String map ){
		this( name );
		this.setMap( map );
	}
	
	public Contig( String name, String map, MapRange ext, MapRange pm ) {
		this( name, map );
		this.setExtend( ext );
		this.setPMap( pm );
	}
	
	/**
	 * Example: pMap 0–100 and extend 1000–2000 give k = (1000-2000)/(0-100) = 10 and b = 1000 -
	 * 0*10 = 1000, so p 10–20 maps to 1100–1200. If an UnknownPositionException is raised, it is
	 * printed and null is returned.
	 */
	public MapRange getRangeFromPMap( MapRange p ) {	
		
		// Only k is checked, so if calculateKB failed before setting k, the next call tries again.
		if( k == Float.MAX_VALUE )
			calculateKB( );
		MapRange r = null;
		try{
			//start
			float start = k * p.getStart( ) + b;
			//end
			float end = k * p.getEnd( ) + b;
			r = new MapRange( start, end );
		}catch( UnknownPositionException e ) {
			System.err.println( new StringBuffer( "Contig.getRangeFromPMap(): " ).append( e ).toString( ) );
		}
		return r;
	}
	
	/**
	 *  y=kx+b
	 */
	private void calculateKB( ) {
		// Both ranges are required; the exception is unchecked and not caught by getRangeFromPMap,
		// so it reaches the caller.
		if( extend == null || pMap == null ) 
			throw new UnsupportedOperationException( "Contig.calculate()" );
		try{
			// A pMap whose start equals its end divides by zero, which in float arithmetic gives
			// an infinite or NaN slope rather than an exception.
			k = ( extend.getStartF( ) - extend.getEndF( ) )
				/ ( pMap.getStartF( ) - pMap.getEndF( ) );
			b = extend.getStartF( ) - pMap.getStartF( ) * k;
		}catch( UnknownPositionException e ) {
			System.err.println( new StringBuffer( "Contig.calculate: " ).append( e ).toString( ) );
		}
	}
	
	public void setName( String name ) {
		this.name = name;
	}
	
	public String getName( ) {
		return this.name;
	}
	
	public void setMap( String map ) {
		this.map = map;
	}
	
	public String getMap( ) {
		return this.map;
	}
	
	public void setExtend( MapRange r ) {
		this.extend = r;
	}
	
	public MapRange getExtend( ) {
		return this.extend;
	}
	
	public void setExtendF( MapRange r ) {
		this.extendF = r;
	}
	
	public MapRange getExtendF( ) {
		return this.extendF;
	}
	
	public void setPMap( MapRange r ) {
		this.pMap = r;
	}
	
	public MapRange getPMap( ) {
		return this.pMap;
	}
	
	public void setAceObject( AceObject o ) {
		this.obj = o;
	}
	
	public AceObject getAceObject( ) {
		return this.obj;
	}
	
	/**
	 * Lists only the fields that are not null, one per line, so an empty contig gives an empty
	 * string.
	 */
	public String toString( ) {
		StringBuffer buf = new StringBuffer( );
		if( name != null )
			buf.append( new StringBuffer( "Name: Contig : " ).append( name ).append( "\n" ).toString( ) );
		if( map != null )
			buf.append( new StringBuffer( "Map: " ).append( map ).append( "\n" ).toString( ) );
		if( extend != null )
			buf.append( new StringBuffer( "Extend: " ).append( extend.toString( ) ).append( "\n" ).toString( ) );
		if( extendF != null )
			buf.append( new StringBuffer( "ExtendF: " ).append( extendF.toString( ) ).append( "\n" ).toString( ) );
		if( pMap != null )
			buf.append( new StringBuffer( "PMap: " ).append( pMap.toString( ) ).append( "\n" ).toString( ) );
		if( obj != null )
			buf.append( new StringBuffer( "Obj: " ).append( obj ).append( "\n" ).toString( ) );
		return buf.toString( );
	}
}
