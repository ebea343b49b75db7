package evteto.swing.sequence;

import evteto.swing.map.MapRange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 *  This class is to extract data from server or input stream, then convert them
 *  into certain data structures (e.x. Clone, MapRange..).
 *  Please do not use sub class for huge amount of data, it could exceed the memory limit.
 */

public abstract class CloneFetcher 
{	
	private String name;
	private MapRange map;
	
	private class LineInfor
	{
		String cloneName,contigName;
		MapRange range;
	}
	
	protected static final String link = "_";
	
	private Map clones;
	private Map ctgs;
	
	public CloneFetcher() {
		name = null;
		map = null;
		clones = null;
		ctgs = null;
	}
	
	public void fetchClone() {
		String infor = getCloneInfor( );
		getClone( infor );
	}
	
	/**
	 *  Get the raw clone information as text
	 */
	abstract public String getCloneInfor();
	
	/**
	 *  Parse lines of String. Create Clones from those information.
	 */
	protected void getClone( String infor ) {
		try {
			BufferedReader reader = new BufferedReader( new StringReader( infor ) );
			clones = new HashMap();
			
			String line = null;
			// The first line of the text is the map name; every section header is matched against
			// it plus "_" and a suffix, e.g. name "chr1" gives headers "chr1_contig",
			// "chr1_contig_clone", "chr1_clone" and "chr1_infor".
			name = reader.readLine( ).trim( );
			// Header matching ignores case and surrounding spaces; lines that match no header are
			// skipped, so section order decides what is already known when a later section is
			// read.
			while( ( line = reader.readLine( ) ) != null ) {
				if( line.trim( ).equalsIgnoreCase( new StringBuffer( name ).append( link ).append( "contig" ).toString( ) ) )
					readContig( reader );			
				else if( line.trim( ).equalsIgnoreCase( new StringBuffer( name ).append( link ).append( "contig" ).append( link ).append( "clone" ).toString( ) ) )
					readContigClone( reader, clones );
				else if( line.trim( ).equalsIgnoreCase( new StringBuffer( name ).append( link ).append( "clone" ).toString( ) ) )
					readClone( reader, clones );
				else if( line.trim( ).equalsIgnoreCase( new StringBuffer( name ).append( link ).append( "infor" ).toString( ) ) )
					readSequenceInfor( reader );
			}
			
		} catch( IOException e ) {
			System.err.println( new StringBuffer( "CloneFetcher.getClone(): " ).append( e ).toString( ) );
		}
	}
	
	/**
	 *  Read contig data from input stream
	 */
	private void readContig( BufferedReader r ) {
		String line = null;
		ctgs = new HashMap( );
		try{
			while(true){
				line = r.readLine( );
				// A blank line or end of input ends the contig section.
				if( line == null || ( line = line.trim( ) ).length( ) == 0 )
					return;
				Contig ctg = new Contig( );
				ctg.setName( line );
				// Each contig record has a fixed layout of lines; the skipped reads are lines
				// whose content is not used.
				r.readLine( );
				line = r.readLine( );
				// A line without the map name is an optional extra range stored as ExtendF, after
				// which the next line is taken as the main extent.
				if( line.indexOf( name ) == -1 ) {
					LineInfor infor = parseLine( line );
					ctg.setExtendF( infor.range );
					line = r.readLine( );
				}
				LineInfor infor = parseLine( line );
				ctg.setExtend( infor.range );
				r.readLine( );
				r.readLine( );
				line = r.readLine( );
				infor = parseLine( line );
				ctg.setPMap( infor.range );
				r.readLine( );
				ctgs.put( ctg.getName(), ctg );
			}
		}catch( IOException e ) {
			System.err.println( new StringBuffer( "CloneFetcher.readContig(): " ).append( e ).toString( ) );
		}
	}
	
	/**
	 *  parse and store data into Map as Clone object
	 */
	private void readContigClone( BufferedReader reader, Map clones ) {
		String line = null;
		try {
			while( true ) {
				line = reader.readLine( );
				// A blank line or end of input ends the contig clone section.
				if( line == null || ( line = line.trim( ) ).length( ) == 0 )
					break;
				else if( line.indexOf( "Format" ) > -1 || line.startsWith( "//" ) )
					continue;
				LineInfor infor = parseLine( line );
				// Contigs are looked up by name in the map filled by readContig; without a contig
				// section before this one the clone gets no contig.
				Clone clone = new Clone( infor.cloneName, infor.range, ctgs == null ? null : (Contig)ctgs.get( infor.contigName ) );
				clones.put( clone.getName( ), clone );
			}
		} catch( IOException e ) {
			System.err.println( new StringBuffer( "CloneFetcher.readContigClone(): " ).append( e ).toString( ) );
		}
	}
	
	/**
	 *  Read information on each line and create MapRange. The Map
	 *  range information store into Map as Clone object
	 */
	private void readClone( BufferedReader reader, Map clones ) {
		
		String line = null;
		try {
			while( true ) {
				line = reader.readLine( );
				if( line == null || ( line = line.trim( ) ).length( ) == 0 )
					return;
				else if( line.startsWith( "Format" ) || line.startsWith( "//" ) )
					continue;
				LineInfor infor = parseLine( line );
				// A clone already read from the contig clone section keeps its contig; a plain
				// clone line with the same name is ignored.
				if( clones.containsKey( infor.cloneName ) )
					continue;
				Clone clone = new Clone( infor.cloneName, infor.range );
				clones.put( clone.getName( ), clone );
			}
		} catch( IOException e ) {
			System.err.println( new StringBuffer( "CloneFetcher.readClone(): " ).append( e ).toString( ) );
		}
	}
	
	private void readSequenceInfor( BufferedReader reader ) {
		try {
			// This section is one skipped line, one range line giving the map scale, and one more
			// skipped line.
			reader.readLine( );
			String line = reader.readLine( );
			LineInfor infor = parseLine( line );
			map = infor.range;
			reader.readLine( );
		} catch( IOException e ) {
			System.err.println( new StringBuffer( "CloneFetcher.readSequenceInfor(): " ).append( e ).toString( ) );
		}
	}
	
	/**
	 * Three tokens give a name and a range, four give a name, a second name and a range, and two
	 * give only a range; any other count leaves the tokenizer misaligned.
	 */
	private LineInfor parseLine( String line ) {
		LineInfor rtn = new LineInfor( );
		StringTokenizer tokenizer = new StringTokenizer( line );
		if( tokenizer.countTokens( ) == 3 ) {
			rtn.cloneName = tokenizer.nextToken( );
		} else if( tokenizer.countTokens( ) == 4 ) {
			rtn.cloneName = tokenizer.nextToken( );
			rtn.contigName = tokenizer.nextToken( );
		}
		String left = tokenizer.nextToken( );
		String right = tokenizer.nextToken( );
		rtn.range = new MapRange( left, right );
		return rtn;
	}
	
	public Map getClone( ) {
		return clones;
	}
	
	public String getMapName( ) {
		return name;
	}
	
	public Map getContig( ) {
		return ctgs;
	}
	
	public MapRange getMapScale( ) {
		return map;
	}

}
