/*
 * Supplies clone text read from a path, using a class path resource of the same name when the file
 * cannot be opened; the base class parses that text. main parses the file named on the command
 * line and prints every clone found.
 */
package evteto.swing.sequence;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FileCloneFetcher extends CloneFetcher
{
	private String file;
	
	public FileCloneFetcher( ) {
		super( );
		file = null;
	}
	
	public FileCloneFetcher( String file ) {
		this();
		this.setFile( file );
	}
	
	public void setFile( String f ) {
		file = f;
	}
	
	/**
	 * Joins the lines with "\n", so any line ending in the source becomes a newline. On an
	 * IOException the error is printed and whatever was read so far is returned.
	 */
	public String getCloneInfor( ) {
		StringBuffer buf = new StringBuffer( );
		try {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader( new FileReader( file ) );
			} catch( Exception e ) {
				// fall back to a class path resource
				InputStream in = this.getClass().getResourceAsStream( file );
				reader = new BufferedReader( new InputStreamReader( in ) );
			}
			String line = null;
			while( ( line = reader.readLine( ) ) != null ) {
				buf.append( new StringBuffer( line ).append( "\n" ).toString( ) );
			}
			reader.close( );
		} catch( IOException e ) {
			System.err.println( new StringBuffer( "FileCloneFetcher.getCloneInfor(): " ).append( e ).toString( ) );
		}
		return buf.toString( );
	}
	
	public static void main( String[] args ) {
		// Exits with status 0 even when the argument count is wrong.
		if( args.length != 1 ) {
			System.out.println( "Provide a file name" );
			System.exit( 0 );
		}
		String file = args[0];
		FileCloneFetcher fetcher = new FileCloneFetcher( file );
		fetcher.fetchClone( );
		Map map = fetcher.getClone( );
		if( map != null ) {
			// Keys come from a HashMap, so clones print in no particular order.
			Set keys = map.keySet( );
			String name = null;
			Iterator iterator = keys.iterator( );
			while( iterator.hasNext( ) ) {
				name = (String) iterator.next( );
				Clone clone = (Clone)map.get( name );
				System.out.println( clone.toString( ) );
			}
		}
	}
}
