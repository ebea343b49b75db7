/*
 * Builds a menu bar for a map window with File, View and Help menus, leaving out File when the
 * MapView reports an applet. The View check boxes switch panes of the MapView on and off through
 * setShowingPanes; without a MapView they do nothing. File's Connect item opens a ConnectPanel.
 * Its button closes that panel's frame and, through connectProp, lists each genetic_map object
 * found on the given host and port. Close empties the frame and hides View and Help, leaving only
 * File.
 */
package evteto.swing.map;

import jade.db.AceAccessor;
import jade.db.AceObject;
import jade.db.JSAceAccessor;

import selraVik.ConnectPanel;

import evteto.swing.ObjectLabel;
import evteto.swing.classView.MapView;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * A menuBar which contains file, view, and help menus.
 */
public class MapMenuBar extends JMenuBar{
	/**
	 * The JInternalFrame constructor sets frame and the JFrame and MapView constructors set f;
	 * close clears whichever is present.
	 */
	private JInternalFrame frame=null;
	private JFrame f=null;
	private Font dFont=null;
	private MapView view=null;
	private AceAccessor accessor=null;
	private ConnectPanel connectP=null;
	private JCheckBox mk, locator, loci, it;
	private JCheckBox scaleLeft, scaleRight;
	private JMenu viewMenu=null, helpMenu=null, file=null;
	/**
	 * Set only from the MapView; true leaves out the File menu and is passed on to HelpPane.
	 */
	private boolean isApplet=false;
	public MapMenuBar(JInternalFrame f){
		this.frame=f;
		initialize();
	}
	public MapMenuBar(JFrame f){
		super();
		this.f=f;
		initialize();
	}
	public MapMenuBar(MapView view){
		super();
		this.f=view.getViewFrame();
		this.view=view;
		this.isApplet=view.isApplet();
		initialize();
	}
	/**
	 * showFullMenu uses both viewMenu and helpMenu, so both are built on every path; file stays
	 * null when isApplet is true.
	 */
	private void initialize(){
		dFont=new Font("Dialog", Font.PLAIN, 11);
		if(isApplet==false) setFileMenu();
		setViewMenu();
		setHelpMenu();
	}
	public MapView getMapView(){
		return view;
	}
	/**
	 * Action on <code>File</code> menu.
	 */
	private void setFileMenu(){
		file=new JMenu("File");
		file.setFont(dFont);
		JMenuItem connect=new JMenuItem("Connect");
		connect.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Each click makes a new ConnectPanel and stores it in connectP, which connectProp
				// reads the host and port from when the panel's button fires.
				connectP=new ConnectPanel();
				connectP.hideUserAndPwd();
				final JFrame f=new JFrame("Connect...");
				// Two listeners get the same button event: this one only disposes the dialog
				// frame, and connectProp does the lookup.
				connectP.addPropertyChangeListener(new PropertyChangeListener(){
					public void propertyChange(PropertyChangeEvent e){
						if(e.getPropertyName().equalsIgnoreCase("buttonClicked")){
							f.dispose();
						}
					}
				});
				connectP.addPropertyChangeListener(connectProp);
				f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				f.setSize(300, 200);
				f.getContentPane().add(connectP, BorderLayout.CENTER);
				f.setLocation(400, 400);
				f.setVisible(true);
			}
		});
		connect.setFont(dFont);
		JMenuItem open=new JMenuItem("Open");
		open.setFont(dFont);
		open.addActionListener(new OpenFileAction(f, getMapView()));
		JMenuItem quit=new JMenuItem("close");
		quit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(frame!=null){
					frame.getContentPane().removeAll();
					// Hides View and Help, whose actions concern the map that was just removed.
					showFullMenu(false);
					frame.validate();
					frame.repaint();
				}
				if(f!=null){
					f.getContentPane().removeAll();
					showFullMenu(false);
					f.validate();
					f.repaint();
					// Only the MapView constructor sets view; with the JFrame constructor the title
					// stays.
					if(view!=null) view.setTitle("Map View");
				}
			}
		});
		quit.setFont(dFont);
		file.add(connect);
		file.add(new JSeparator());
		file.add(open);
		file.add(new JSeparator());
		file.add(quit);
		add(file);
	}
	/**
	 * Action on <code>View</code> menu.
	 */
	private void setViewMenu(){
		viewMenu=new JMenu("View");
		viewMenu.setFont(dFont);
		JMenu itemNumber = new JMenu("Item Number");
		itemNumber.setFont(dFont);
		JMenu items=new JMenu("Items");
		items.setFont(dFont);
		scaleLeft = new JCheckBox("Left Scale");
		scaleLeft.setActionCommand("sl");
		scaleLeft.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setShowingPanes(e);
			}
		});
		scaleLeft.setFont(dFont);
		// All four boxes start checked, and each click sends its action command to
		// setShowingPanes.
		scaleLeft.setSelected(true);
		scaleRight = new JCheckBox("Right Scale");
		scaleRight.setActionCommand("sr");
		scaleRight.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setShowingPanes(e);
			}
		});
		scaleRight.setFont(dFont);
		scaleRight.setSelected(true);
		loci = new JCheckBox("Loci");
		loci.setActionCommand("loci");
		loci.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setShowingPanes(e);
			}
		});
		loci.setFont(dFont);
		loci.setSelected(true);
		it=new JCheckBox("Interval (IT)");
		it.setActionCommand("it");
		it.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setShowingPanes(e);
			}
		});
		it.setFont(dFont);
		it.setSelected(true);
		viewMenu.add(items);
		items.add(scaleLeft);
		items.add(scaleRight);
		items.add(it);
		items.add(loci);
		add(viewMenu);
	}
	public void showFullMenu(boolean show){
		viewMenu.setVisible(show);
		helpMenu.setVisible(show);
	}
	private void setShowingPanes(ActionEvent e){
		if(view==null) return;
		String command=e.getActionCommand();
		if(command.equalsIgnoreCase("sl")==true){
			// getSelectedObjects returns null when the box is unchecked and a one-element array
			// when checked, so it serves as the selected test.
			if(scaleLeft.getSelectedObjects()!=null){
				view.showLeftScale(true);
			}else{
				view.showLeftScale(false);
			}
		}else if(command.equalsIgnoreCase("sr")==true){
			if(scaleRight.getSelectedObjects()!=null){
				view.showRightScale(true);
			}else{
				view.showRightScale(false);
			}
		}else if(command.equalsIgnoreCase("loci")==true){
			if(loci.getSelectedObjects()!=null){
				view.showLocus(true);
			}else{
				view.showLocus(false);
			}
		}else if(command.equalsIgnoreCase("it")==true){
			if(it.getSelectedObjects()!=null){
				view.showInterval(true);
			}else{
				view.showInterval(false);
			}
		}
	}
	/**
	 * Action on <code>Help</code> menu.
	 */
	private void setHelpMenu(){
		helpMenu=new JMenu("Help");
		helpMenu.setFont(dFont);
		JMenuItem help=new JMenuItem("Help");
		help.setFont(dFont);
		help.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				JFrame f=new JFrame("Help");
				f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				f.setSize(400, 300);
				HelpPane h=new HelpPane(isApplet);
				h.setBorder(BorderFactory.createEtchedBorder());
				f.getContentPane().add(new JScrollPane(h), BorderLayout.CENTER);
				f.setVisible(true);
			}
		});
		helpMenu.add(help);
		add(helpMenu);
	}
	public static void main(String args[]){
		JFrame frame=new JFrame("MenuBar Test");
		JInternalFrame f=new JInternalFrame(null,true, true, true, true);
		JMenuBar bar=new MapMenuBar(f);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		frame.setJMenuBar(bar);
		frame.setSize(400,300);
		frame.setVisible(true);
	}
	/**
	 * As a field it is set during construction, before initialize runs, although it is used only
	 * after Connect is clicked.
	 */
	private PropertyChangeListener connectProp=new PropertyChangeListener(){
		public void propertyChange(PropertyChangeEvent e){
			if(e.getPropertyName().equalsIgnoreCase("buttonClicked")){
				String host=connectP.getHost();
				int port=connectP.getPort();
				// A null host or port 0 means nothing usable was entered, so no connection is
				// made.
				if(host==null || port==0) return;
				AceAccessor accessor=new JSAceAccessor(host, port);
				AceObject[] o=accessor.find("genetic_map", "*");
				JPanel panel=new JPanel();
				// Three rows, with as many columns as the count needs; the frame title shows how
				// many maps were found.
				panel.setLayout(new GridLayout(3,0));
				for(int i=0; i<o.length; i++){
					panel.add(new ObjectLabel(o[i]));
				}
				JFrame f=new JFrame("Genetic_map: "+o.length);
				panel.setBorder(BorderFactory.createEtchedBorder());
				f.getContentPane().add(panel, BorderLayout.CENTER);
				f.setSize(300, 200);
				f.setLocation(400, 400);
				f.setVisible(true);
			}
		}
	};
}
