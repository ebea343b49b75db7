/*
 * Builds a right-click menu whose items drive a MapPointDisplay and a DisplayControl: choosing the
 * column or smart name layout, hiding or showing connecting lines, showing more or fewer points,
 * zooming out and searching. Each constructor stores the display and control before initialize
 * adds the item groups, so every listener can reach both. The show-number items keep a step
 * counter, and checkShowMenu combines it with the control's counts to enable items and to pick a
 * layout.
 */
package evteto.swing.map;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

/**
 *  Popup menu to display in DisplayControl.
 */
public class DisplayPopup extends JPopupMenu {

// /////////////////////////////////////////////////////////////////////////////
//   Basic fields  
// /////////////////////////////////////////////////////////////////////////////

    private DisplayControl control;
    private MapPointDisplay display;
    private JMenuItem more, less, reset;
    private JRadioButton columnLayout, smartLayout;
    /**
     * Number of More clicks minus Less clicks since construction or the last Reset. checkShowMenu
     * enables Reset for a partial view wider than one column only while this is nonzero.
     */
    private int count = 0;
    /**
     * Optional suffix for the Search item label. It is read once, when initialize builds the
     * search menu.
     */
    private String cls = null;

// /////////////////////////////////////////////////////////////////////////////
//  Constructors   
// /////////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     */
    public DisplayPopup (MapPointDisplay display, DisplayControl control) {
        this.display = display;
        this.control = control;
        initialize();
    }

    /**
     *  Constructor.
     *  @param cls a description add to the search item.
     */
    public DisplayPopup (MapPointDisplay display, DisplayControl control, String cls) {
        this.display = display;
        this.control = control;
        // cls has to be set before initialize runs, because setSearchMenu reads it to build the
        // Search label.
        this.cls = cls;
        initialize();
    }

    /**
     * Set additional name.
     */
    public void setClassName (String name) {
        // The Search item's label was fixed when initialize ran, so a name set here does not
        // change that label.
        this.cls = name;
    }

    /**
     * Initialize this pupup menu. This method should
     * be called by every constructor.
     */
    private void initialize () {
        // The order of these calls is the top-to-bottom order of the menu. Every item that
        // checkShowMenu touches is created here, so it must not run before construction ends.
        setLayoutMenu();
        setLineMenu();
        setShowNumberMenu();
        setZoomMenu();
        setSearchMenu();
    }    

    /**
     * Names of the layouts of the display.
     */
    public static final String COLUMN_LAYOUT = "columnLayout";
    public static final String SMART_LAYOUT =  "smartLayout";

    /**
     * Set layout menu.
     */
    private void setLayoutMenu () {
        JMenu layoutMenu = new JMenu("Set layout");
        // columnLayout.
        columnLayout = new JRadioButton ("Column Layout");
        // The button group below keeps exactly one of the two layouts selected, and column layout
        // starts as the selected one.
        columnLayout.setSelected (true);        
        // smartLayout.
        smartLayout = new JRadioButton ("Smart Layout");
        ButtonGroup bg = new ButtonGroup();
        bg.add (columnLayout);
        bg.add (smartLayout);

        // set Font
        layoutMenu.setFont (new Font ("Dialog", Font.PLAIN, 11));
        columnLayout.setFont (new Font ("Dialog", Font.PLAIN, 11));
        smartLayout.setFont (new Font ("Dialog", Font.PLAIN, 11));

        // added ActionListener
        ActionListener columnListener = new ActionListener () {
            public void actionPerformed (ActionEvent e) {
                display.setNameLayout (COLUMN_LAYOUT);
            }
        };
        ActionListener smartListener = new ActionListener () {
            public void actionPerformed (ActionEvent e) {
                display.setNameLayout (SMART_LAYOUT);
            }
        };
        columnLayout.addActionListener (columnListener);
        smartLayout.addActionListener (smartListener);

        // add menu
        layoutMenu.add (columnLayout);
        layoutMenu.add (smartLayout);
        add (layoutMenu);
        add (new JSeparator());
    }

    /**
     * Line menu.
     */
    private void setLineMenu () {
        // Declared final so the listener can relabel this same item. Each click reads the real
        // state from the display rather than trusting the label, so the label follows the display
        // even if it started out of step.
        final JMenuItem line = new JMenuItem ("Hide Lines");
        line.setFont (new Font ("Dialog", Font.PLAIN, 11));
        line.addActionListener (new ActionListener () {
           public void actionPerformed (ActionEvent e) {
               boolean cShown = display.isConnectShown ();
                if (cShown) {
                    display.setConnectShown (false);
                    line.setText ("Show Lines");
                } else {
                    display.setConnectShown (true);
                    line.setText ("Hide Lines");
                }
            }
        });
        add (line);
        add (new JSeparator());
    }

    /**
     * Show number menu.
     */
    private void setShowNumberMenu () {
         more = new JMenuItem ("Show more...");
         less = new JMenuItem ("Show less...");
         reset = new JMenuItem ("Reset");
         more.setFont (new Font ("Dialog", Font.PLAIN, 11));
         more.setActionCommand ("more");
         less.setFont (new Font ("Dialog", Font.PLAIN, 11));
         less.setActionCommand ("less");
         reset.setFont (new Font ("Dialog", Font.PLAIN, 11));
         reset.setActionCommand ("reset");
         // A single listener serves all three items and tells them apart by the action command set
         // above. After each change it calls checkShowMenu to recompute which items are usable.
         ActionListener showListener = new ActionListener () {
            public void actionPerformed (ActionEvent e) {
                String command = e.getActionCommand();
                if (command.equalsIgnoreCase ("more")) {
                    control.showMore();
                    count++;
                }
                else if (command.equalsIgnoreCase ("less")) {
                    control.showLess();
                    count--;
                }
                else if (command.equalsIgnoreCase ("reset")) {
                    control.showReset();
                    count = 0;
                }
                checkShowMenu();
            } 
        };
        more.addActionListener (showListener);
        less.addActionListener (showListener);
        // Less and Reset start disabled, which assumes the first view shows no more than the
        // default number of points.
        less.setEnabled (false);
        reset.addActionListener (showListener);
        reset.setEnabled (false);
        add (more);
        add (less);
        add (reset);
        add (new JSeparator());
    }

    /**
     * It is called if the number to show was changed.
     */
    public void checkShowMenu () {
        // Enables items from the shown count, the total and the one-column size. For example, if
        // the total is 30 and all 30 are shown while one column holds fewer, More is disabled and
        // Less and Reset are enabled. If everything fits in one column, all three items are
        // disabled.
        int totalShow = control.getTotalShowNumber();
        int showNumber = control.getShowNumber();
        int number_per_column = DisplayControl.NUMBER_PER_COLUMN;
        
        if (showNumber < totalShow) {
            if (showNumber > number_per_column) {    // less, more, reset
                less.setEnabled (true);
                more.setEnabled (true);
                if (count == 0)
                    reset.setEnabled (false);
                else 
                    reset.setEnabled (true);
            } else if (showNumber == number_per_column) {   // more
                less.setEnabled (false);
                more.setEnabled (true);
                reset.setEnabled (false);
            } else if (showNumber < number_per_column) {  // more, reset
                less.setEnabled (false);
                more.setEnabled (true);
                reset.setEnabled (true);
            }
        } else {    // all are shown
             if (totalShow > number_per_column) { // less, reset
                 more.setEnabled (false);
                 less.setEnabled (true);
                 reset.setEnabled (true);
             } else if (totalShow <= number_per_column) { // none
                 more.setEnabled (false);
                 less.setEnabled (false);
                 reset.setEnabled (false);
            }
        }
        // check range layout.
        if (showNumber < 10) {
            display.setNameLayout (SMART_LAYOUT);
            smartLayout.doClick();
        }
        else {
            display.setNameLayout (COLUMN_LAYOUT);
            columnLayout.doClick();
        }
    } 

    /**
     * Menu to reset zoom range.
     */  
    private void setZoomMenu () {
       JMenuItem zoomout = new JMenuItem ("Zoom out");
       zoomout.setFont (new Font ("Dialog", Font.PLAIN, 11));
       zoomout.addActionListener (new ActionListener () {
           public void actionPerformed (ActionEvent e) {
               // Zoom out is handed to the control's reset, which restores the full range.
               control.reset();
            }
        });
       add (zoomout);
       add (new JSeparator());
    }

    /**
     * Search menu items.
     */
    private void setSearchMenu () {
        String name;
        if (cls != null)
            name = "Search " + cls;
        else
            name = "Search";
        JMenuItem search = new JMenuItem (name);
        search.setFont (new Font ("Dialog", Font.PLAIN, 11));
        JMenuItem deSearch = new JMenuItem ("DeSearch");
        deSearch.setFont (new Font ("Dialog", Font.PLAIN, 11));
        search.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent e) {
                String pattern = null;
                try {
                    // The display is cast to JPanel to serve as the dialog's parent. If it is not
                    // a JPanel, the ClassCastException is logged, the pattern stays null and no
                    // search runs.
                    pattern = JOptionPane.showInputDialog ((JPanel)display,
                                             "Search for ... in this range",
                                             name,
                                             JOptionPane.QUESTION_MESSAGE);
                } catch (ClassCastException e1) {
                    System.err.println ("DisplayPopup.setSearchMenu(): " + e1);
                }
                // A cancelled dialog gives null and an empty entry gives a length of zero. Both
                // leave the current search untouched.
                if (pattern == null || pattern.length() == 0) {
                } else {
                    control.doSearch (pattern);
                }
            }
        });

        deSearch.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent e) {
                // Clears the current search through the control, whatever search was run before.
                control.deSearch();
            } 
        });
        add (search);
        add (deSearch);
    } 
}
