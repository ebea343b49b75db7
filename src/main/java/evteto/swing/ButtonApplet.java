package evteto.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;

import evteto.swing.classView.MapView;

/**
 * Applet with a single button; each click opens a new MapView frame.
 */
public class ButtonApplet extends JApplet
{
	
	private String		name	= null;

	/**
	 * Initialization code.
	 */
	public void init()
	{
		// getParameter returns null when the page defines no Object_name. The value is only
		// logged.
		this.name	= super.getParameter("Object_name");
		System.out.println("ButtonApplet: init: " +name);
		initialize();
	}
	
	
	/**
	 * Initializes the user interfaces components and other objects.
	 */
	private void initialize()
	{
		super.setBackground(Color.white);
	
		// Setup view open button.
		JButton viewButton = new JButton("Applet View");
		viewButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		viewButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Create and show instance view frame.
				MapView view = new MapView();
				JFrame frame = view.getViewFrame();
				// DISPOSE_ON_CLOSE closes just this view frame; the applet and any other view
				// frames stay open.
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.setVisible(true);
			}
		});
		super.getContentPane().add(viewButton, BorderLayout.CENTER);
	}

	
	/**
	 * The main() method allows you to run the ButtonApplet as a
	 * java application. It displays a frame containing the ButtonApplet panel.
	 */
	public static void main(String[] args)
	{
		// Create a frame to run the applet in
		JFrame frame = new JFrame("ButtonApplet Test");
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// In standalone mode, closing the test frame ends the JVM.
				System.exit(0);
			}
		});

		// Create a ButtonApplet panel. No applet host gives it parameters here, so the button is
		// built without init, which reads one.
		ButtonApplet applet = new ButtonApplet();
		applet.initialize();
		frame.getContentPane().add(applet, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}
}
