/*
 * A component standing for one clone that fills its whole bounds with a single colour and carries
 * a tooltip of the clone's name and map range. It listens to its own mouse events, turning red
 * when the pointer enters and orange when it leaves. Colours set through setColor last only until
 * the next mouse exit. main shows a one-pixel-wide blue sample in a frame.
 */
package evteto.swing.sequence;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *  Clone UI representation
 */

public class CloneUI extends JComponent implements MouseListener
{
	private String name;
	private Clone clone;
	/**
	 * Instance fields rather than static constants, so each component holds its own pair.
	 */
	private Color MOUSE_IN_COLOR = Color.red;
	private Color MOUSE_OUT_COLOR = Color.orange;
	
	private Color foreColor;
	
	public CloneUI( ) {
		name = null;
		clone = null;
		foreColor = MOUSE_OUT_COLOR;
		initialize();
	}
	
	public CloneUI( String name ) {
		// Delegating to this() registers the mouse listener, so every constructor gets the hover
		// colours.
		this();
		this.setName( name );
	}
	
	public CloneUI( Clone c )
	{
		this();
		this.setClone( c );
		
	}
	
	private void initialize() {
		this.addMouseListener( this );
	}
	
	public void setName( String name ) {
		this.name = name;
	}
	
	/**
	 * Overrides Component's name accessors, keeping the name only in this class's own field.
	 */
	public String getName( ) {
		return this.name;
	}
	
	/**
	 * c must not be null. A clone named A1 gets the tooltip "A1: " followed by its range's
	 * toString text.
	 */
	public void setClone( Clone c ) {
		clone = c;
		this.setName( clone.getName( ) );
		this.setToolTipText( new StringBuffer( String.valueOf( name ) ).append( ": " ).append( clone.getMapRange( ) ).toString( ) );
	}
	
	public Clone getClone( ){
		return this.clone;
	}
	
	public void setColor( Color c ) {
		foreColor = c;
		// repaint is needed so the new colour shows without waiting for another paint cause.
		repaint();
	}
	
	public Color getColor( ) {
		return foreColor;
	}
	
	public void paintComponent( Graphics g ) {
		
		super.paintComponent( g );
		Graphics2D g2 = (Graphics2D) g;
	
		Dimension2D d2 = this.getSize();
		double w = d2.getWidth();
		double h = d2.getHeight();

		g2.setPaint( foreColor );	
		// The fill covers the whole area with no border, so even a one-pixel-wide component shows
		// as a line.
		g2.fill( new Rectangle2D.Double( 0,0,w,h ) );
	}
	
	public void mouseReleased( MouseEvent e ) {
	}
	
	public void mouseEntered( MouseEvent e ) {
		this.setColor( MOUSE_IN_COLOR );
	}
	
	public void mouseClicked( MouseEvent e ) {}
	
	public void mousePressed( MouseEvent e ) {}
	
	public void mouseExited( MouseEvent e ) {
		// Always restores orange, replacing any colour given earlier through setColor.
		this.setColor( this.MOUSE_OUT_COLOR );
	}
	
	public static void main( String[] args ) {
		JFrame f = new JFrame( "CloneUI Tester" );
			f.addWindowListener(
				new WindowAdapter(){
				public void windowClosing( WindowEvent e )
					{
						System.exit( 0 );
					}
				}
			);
			
			JPanel p = new JPanel( );
			p.setBackground( Color.white );
			// With no layout manager, setBounds alone places the component; width 1 and height 50
			// give a thin vertical bar.
			p.setLayout( null );
			CloneUI ui = new CloneUI(); 
			ui.setColor( Color.blue );
			p.add( ui );
			ui.setBounds( 50,50,1,50 );
			f.getContentPane().add( p,"Center" );
			f.setSize( 200,200 );
			f.setVisible( true );
	}
}
