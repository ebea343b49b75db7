package evteto.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Browser frame: the class names of the database as a tree beside one tab. Choosing a class
 * shows the panels of a ClassViewController for it in the tab; the Tools menu opens the object
 * search and the class view setting.
 */
public class AceDBFrame extends JFrame implements TreeSelectionListener, PropertyChangeListener {
	/**
	 * The data source of the tree and of every controller; it is set once by the constructor.
	 */
	private AceModel aceModel = null;
	private JTree ivjClassTree = null;
	private JTabbedPane ivjTabbedPane = null;
	/**
	 * Only the controller of the latest chosen class; the frame listens to no other.
	 */
	private ClassViewController controller = null;
	/**
	 * What the tab showed when the current class was chosen; shown again when the controller has
	 * no panel, as after a cancel of its first download.
	 */
	private Component lastComponent = null;

	public AceDBFrame(AceModel model) {
		super("AceDB Browser");
		aceModel = model;
		initialize();
	}

	public AceModel getAceModel() {
		return aceModel;
	}

	/**
	 * Built once, with one child of the root for each class name in the order of getNames. That
	 * list must not be null here.
	 */
	private JTree getClassTree() {
		if (ivjClassTree == null) {
			DefaultMutableTreeNode root = new DefaultMutableTreeNode("Classes");
			Vector names = getNames();
			for (int i = 0; i < names.size(); i++)
				root.add(new DefaultMutableTreeNode(names.elementAt(i)));
			ivjClassTree = new JTree(root);
			ivjClassTree.setName("ClassTree");
			// With single selection, the lead path of an event is the one chosen class.
			ivjClassTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
		return ivjClassTree;
	}

	private JMenuBar getMenu() {
		JMenuBar menuBar = new JMenuBar();
		JMenu tools = new JMenu("Tools");
		JMenuItem search = new JMenuItem("Object Search");
		search.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The panel builds and shows its own frame.
				new SearchPanel().setDbFrame(AceDBFrame.this);
			}
		});
		JMenuItem viewSetting = new JMenuItem("Class View Setting");
		viewSetting.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new ViewSettingPanel().setDbFrame(AceDBFrame.this);
			}
		});
		tools.add(search);
		tools.add(viewSetting);
		menuBar.add(tools);
		return menuBar;
	}

	/**
	 * The class names of the database.
	 */
	public Vector getNames() {
		return getAceModel().getCategory();
	}

	private JTabbedPane getTabbedPane() {
		if (ivjTabbedPane == null) {
			WelcomePane welcome = new WelcomePane();
			welcome.setMessage("Choose a class from the tree on the left.");
			ivjTabbedPane = new JTabbedPane();
			ivjTabbedPane.setName("TabbedPane");
			// This stays the only tab: every later panel replaces the component at index 0.
			ivjTabbedPane.addTab("Welcome", welcome);
		}
		return ivjTabbedPane;
	}

	private void initialize() {
		setJMenuBar(getMenu());
		getClassTree().addTreeSelectionListener(new CategoryTreeSelectionListener(getTabbedPane()));
		getClassTree().addTreeSelectionListener(this);
		JScrollPane treePane = new JScrollPane(getClassTree());
		// Keeps the tree at least 150 pixels wide when the divider is dragged.
		treePane.setMinimumSize(new Dimension(150, 100));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane, getTabbedPane());
		split.setDividerLocation(180);
		getContentPane().add(split, BorderLayout.CENTER);
		setSize(980, 420);
	}

	/**
	 * The controller fires from its download thread, so the tab is changed on the event thread,
	 * with the panel current by then.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Events from a controller of an earlier class are dropped, so a late download cannot
		// replace the panel of the current one.
		if (evt.getSource() == controller && evt.getPropertyName().equals("currentPanel")) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showCurrentPanel();
				}
			});
		}
	}

	/**
	 * Runs on the event thread, and only after a class has been chosen, so controller is not null.
	 */
	private void showCurrentPanel() {
		Component panel = controller.getCurrentPanel();
		if (panel == null)
			panel = lastComponent;
		getTabbedPane().setComponentAt(0, panel);
		getTabbedPane().revalidate();
		getTabbedPane().repaint();
	}

	/**
	 * A chosen class name gets its own controller, which starts counting its entries at once.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		TreePath path = e.getNewLeadSelectionPath();
		// The path is null when the selection is cleared.
		if (path == null)
			return;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		// The root is only the "Classes" label, not a class.
		if (node.isRoot())
			return;
		// The old controller is left unheard, so its downloads can no longer change the tab.
		if (controller != null)
			controller.removePropertyChangeListener(this);
		// Saved before the new controller exists: this is the panel of the former class, or the
		// welcome pane.
		lastComponent = getTabbedPane().getComponentAt(0);
		controller = new ClassViewController(node.getUserObject().toString(), getAceModel());
		controller.addPropertyChangeListener(this);
		// The controller may have shown its progress panel before this frame listened.
		showCurrentPanel();
	}
}
