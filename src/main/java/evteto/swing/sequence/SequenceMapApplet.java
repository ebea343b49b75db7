/*
 * An applet showing a label and a Launch button. A click reads the cls_name, obj and obj_name
 * parameters and creates a SequenceMapView for the class name with this applet. When obj is
 * "clone" in any case and obj_name is given, it searches that view for the named object. The
 * button is then disabled, so each load launches at most once.
 */
package evteto.swing.sequence;

import evteto.swing.classView.SequenceMapView;

import javax.swing.JApplet;

/**
 *  Applet that launches a sequence map view from its parameters
 */

public class SequenceMapApplet extends JApplet 
{
	public SequenceMapApplet()
	{
		super();
		// The components are built in the constructor, so they exist before the browser calls
		// init.
		initComponents();
	}
	
	private void initComponents() {
		jLabel1 = new javax.swing.JLabel();
		jButton1 = new javax.swing.JButton();

		getContentPane().setLayout(new java.awt.GridBagLayout());

		jLabel1.setText("Click this button to launch the applet");
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 10, 0);
		getContentPane().add(jLabel1, gridBagConstraints1);

		jButton1.setText("Launch");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) 	{
				jButton1ActionPerformed(evt);
			}
		});
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		getContentPane().add(jButton1, gridBagConstraints1);
	}
	
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) 	{
		
		// getParameter returns null for an absent parameter; without cls_name no view is created
		// and no search runs, yet the label still reports loading finished.
		String name = this.getParameter( "cls_name" );
		String object = this.getParameter( "obj" );
		String objName = this.getParameter( "obj_name" );
		SequenceMapView view = null;
		
		if( name != null )
			view = new SequenceMapView( name, this );
		
		// Calling equalsIgnoreCase on the literal makes a missing obj parameter compare false
		// instead of throwing.
		if( view != null && "clone".equalsIgnoreCase( object ) && objName != null ) {
			view.search( object, objName );
		}
			
		// The button is disabled whether or not a view was created.
		jButton1.setEnabled(false);
		jLabel1.setText("Loading finished");
	}
	
	private javax.swing.JLabel jLabel1;
	private javax.swing.JButton jButton1;
}
