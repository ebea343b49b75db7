/*
 * When fired, lets the user pick a file and parses it with a file-based clone fetcher. It then
 * builds a clone display, a clone control and a map control that all share the fetched map scale,
 * and installs them in the container. The clone control is registered as a property change
 * listener on the map control, so changes there reach it. Nothing happens if no container is set
 * or the dialog is not approved.
 */
package evteto.swing.sequence;

import evteto.swing.classView.MapViewContainer;
import evteto.swing.classView.SequenceMapView;
import evteto.swing.map.MapControl;
import evteto.swing.map.MapRange;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 *  Opens a clone file chosen by the user and shows it in a clone display
 *  inside the container.
 */

public class CloneOpenFileAction implements ActionListener
{
	MapViewContainer container;
	SequenceMapView view;
	
	public CloneOpenFileAction( ) {
		container = null;
		view = null;
	}
	
	/**
	 * Leaves the view null; actionPerformed never reads the view, so only the container matters
	 * for opening a file.
	 */
	public CloneOpenFileAction( MapViewContainer container ) {
		this.container = container;
	}
	
	public CloneOpenFileAction( MapViewContainer c, SequenceMapView v ) {
		this.setContainer( c );
		this.setMapView( v );
	}
	
	public void setContainer( MapViewContainer c ) {
		this.container = c;
	}
	
	public void setMapView( SequenceMapView v ) {
		this.view = v;
	}
	
	public void actionPerformed( ActionEvent e ) {
		
		
		if( this.container == null )
			return;
		
		JFileChooser chooser = new JFileChooser( "/forte4j/Development" );
		
		int returnVal = chooser.showOpenDialog( this.container );
		if( returnVal == JFileChooser.APPROVE_OPTION ) {
			File file = chooser.getSelectedFile();
			String full = file.getAbsolutePath();
			CloneFetcher fetcher = new FileCloneFetcher( full );		
			
			// The fetcher's getters return null until fetchClone has parsed the text, so this call
			// must come before the map scale and name are read.
			fetcher.fetchClone( );
			
			// The range comes only from the file's infor section; if the file has none it stays
			// null and is handed on as null.
			MapRange r = fetcher.getMapScale( );
			CloneDisplay display = new CloneDisplay( );
			CloneControl control = new CloneControl( display );
			display.setRange( r );
			control.setCloneFetcher( fetcher );
			control.setMapRange( r );
			display.setCloneControl( control );
			MapControl mapControl = new MapControl();
			mapControl.setMap( r );
			// The control listens to the map control and also keeps a reference to it, so map
			// control property changes drive the clone display through the control.
			mapControl.addPropertyChangeListener( control );
			control.setMapControl( mapControl );
			String name = fetcher.getMapName( );
			// String.valueOf turns a null title into the text "null"; the map name is appended
			// with no separator.
			container.setTitle( new StringBuffer( String.valueOf( container.getTitle( ) ) ).append( name ).toString( ) );
			container.showControlPanel( true );
			container.setLeftMapScale( true );
			container.setRightMapScale( true );
			container.setMapControl( mapControl );

			container.addPanel( new String( "Clone Display" ), display );
		}
	}
}
