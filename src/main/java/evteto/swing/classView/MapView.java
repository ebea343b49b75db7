/*
 * Lays out a map AceObject in a single frame: marker and locator columns with a range control, two
 * scales, and a split pane holding interval and locus displays. setObject checks the class, loads
 * three tables from the map (markers, points, intervals), builds one display component from each,
 * then setFrame arranges them and wires them to a fresh MapControl. One MapRange, from -30 to 30,
 * is shared by the controller, scales, cartoon and all three displays, and the controller forwards
 * range changes to them as property change listeners. The show methods toggle single panels once
 * setFrame has built them, and search routes a pattern to the locus or interval display.
 */
package evteto.swing.classView;

import jade.db.AceObject;

import evteto.swing.OpenFrames;
import evteto.swing.map.DisplayModel;
import evteto.swing.map.IntervalContainer;
import evteto.swing.map.IntervalUI;
import evteto.swing.map.Locus;
import evteto.swing.map.LocusDisplay;
import evteto.swing.map.LocusPanel;
import evteto.swing.map.LocusShow;
import evteto.swing.map.LocusUI;
import evteto.swing.map.MapCartoon;
import evteto.swing.map.MapControl;
import evteto.swing.map.MapMenuBar;
import evteto.swing.map.MapPoint;
import evteto.swing.map.MapRange;
import evteto.swing.map.MapScale1;
import evteto.swing.map.RangeControlPanel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

public class MapView extends ClassView {

    private AceObject map = null;

    private JComponent view = null;

    // Map Range
    private MapRange range = new MapRange(-30.0f, 30.0f);

    /**
     * The one window this view draws into; it is created in initialize and reused, so every later
     * layout replaces its content instead of opening a new frame.
     */
    private JFrame f = null;

    /**
     * Initial frame title; setTitle replaces it, and setObject overwrites the frame title again
     * with the map's class and name.
     */
    private String title = new String("Map View: ");

    /**
     * Gates the console tracing in setObject and the three table loaders.
     */
    private boolean debug = false;

    // Locus Display Components
    private LocusShow lc = null;

    private JPanel lcPanel = null;

    // Interval Display Components
    private IntervalContainer ic = null;

    private JPanel itPanel = null;

    // Hosts both Display components
    private JSplitPane split = null;

    // Map Panels
    private LocusPanel marker = null;

    private JPanel markerPanel = null;

    private JPanel solid1 = null;

    // Map Cartoon
    private MapCartoon locator = null;

    private JPanel locatorPanel = null;

    // Map Scale Display
    private JPanel scalePane1, scalePane2;

    private RangeControlPanel rangeControl = null;

    private MapControl control = null;

    // Menubar
    private MapMenuBar menubar = null;

    /**
     * True only when the applet constructor was used.
     */
    private boolean isApplet = false;

    public MapView() {
        initialize();
    }

    /**
     * initialize must run first, because setObject ends in setFrame, which writes into the frame
     * and menu bar built there.
     */
    public MapView(AceObject o) throws ClassCastException {

        initialize();
        setObject(o);
    }

    public MapView(AceObject o, Applet applet) throws ClassCastException {
        // The applet is handed to the shared OpenFrames instance before the frame and menu bar are
        // built.
        OpenFrames.getInstance().setApplet(applet);
        isApplet = true;

        initialize();
        setObject(o);

    }

    public void setObject(AceObject object) {

        // The match ignores case, so "Map" or "MAP" pass; any other class throws before a field
        // changes, leaving an earlier map and its layout in place.
        if (!object.classe().equalsIgnoreCase("map")) {
            System.err.println("AceObject is not a map");
            throw new ClassCastException("No Map Class");
        }

        if (debug) {
            System.out.println(object.classe() + " " + object.name());
        }
        map = object;
        // Each loader replaces marker, lc or ic with a new component for this map; setFrame must
        // come after all three.
        setMarker();
        setLocus();
        setInterval();
        setFrame();
        // Set after setFrame, so this title wins over any earlier setTitle call.
        f.setTitle("Map View: " + map.classe() + " " + map.name());
    }

    private void initialize() {
        f = new JFrame(title);

        // The menu bar gets a reference to this view; it starts with the reduced menu and is
        // switched to the full one only at the end of setFrame.
        menubar = new MapMenuBar(this);
        // Show Object MapMenu
        menubar.showFullMenu(false);
        f.setJMenuBar(menubar);

        f.setSize(800, 600);
    }

    public void setTitle(String t) {
        title = t;
        f.setTitle(title);
    }

    /**
     * Rebuilds the whole layout on every call; marker, lc and ic must already be set, or this
     * throws. A new controller drops the components of an earlier layout.
     */
    public void setFrame() {
        // Each call makes a new controller over the same shared range, so a second layout starts
        // with no listeners left from the first.
        control = new MapControl(range);
        //    MapView
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.X_AXIS));
        pane.setBorder(BorderFactory.createRaisedBevelBorder());

        //    Marker Frame
        markerPanel = new JPanel();
        markerPanel.setLayout(new BorderLayout());
        //      Marker Label
        markerPanel.add(getLabel("Marker"), BorderLayout.NORTH);
        // Every column carries the same label at its top and bottom edge.
        markerPanel.add(getLabel("Marker"), BorderLayout.SOUTH);

        marker.setPreferredSize(new Dimension(50, 500));
        marker.setBorder(BorderFactory.createEtchedBorder());

        markerPanel.add(marker, BorderLayout.CENTER);

        //    Locator Frame
        locator = new MapCartoon(range);
        locatorPanel = new JPanel();
        locatorPanel.setLayout(new BorderLayout());
        //       Locator Label
        locatorPanel.add(getLabel("Locator"), BorderLayout.NORTH);
        locatorPanel.add(getLabel("Locator"), BorderLayout.SOUTH);
        locator.setBorder(BorderFactory.createEtchedBorder());
        locator.setMapControl(control);

        locatorPanel.add(locator, BorderLayout.CENTER);

        //  Left RangeController Frame
        JPanel solid = new JPanel();
        solid.setLayout(new BoxLayout(solid, BoxLayout.Y_AXIS));
        solid.setBorder(BorderFactory.createRaisedBevelBorder());

        //   Marker and Locator
        solid1 = new JPanel();
        solid1.setLayout(new GridLayout(1, 2));
        // The 90-pixel column shows marker and locator side by side in a one-row, two-column grid.
        solid1.setPreferredSize(new Dimension(90, 300));
        solid1.add(markerPanel);
        solid1.add(locatorPanel);

        // The two glues above and below the range control take up spare vertical space in the
        // Y-axis box.
        Component blank1 = Box.createVerticalGlue();
        Component blank2 = Box.createVerticalGlue();

        rangeControl = new RangeControlPanel();
        rangeControl.setBorder(BorderFactory.createEtchedBorder());
        rangeControl.setPreferredSize(new Dimension(90, 120));

        solid.setSize(90, 500);
        solid.add(solid1);
        solid.add(blank1);
        solid.add(rangeControl);
        solid.add(blank2);
        
        pane.add(solid);
        rangeControl.setMapControl(control);

        MapScale1 leftScale = new MapScale1();
        leftScale.setRange(range);
        leftScale.setPreferredSize(new Dimension(50, 500));
        leftScale.setBorder(BorderFactory.createEtchedBorder());
        scalePane1 = new JPanel();
        scalePane1.setLayout(new BorderLayout());
        scalePane1.add(getLabel("Scale"), BorderLayout.NORTH);
        scalePane1.add(getLabel("Scale"), BorderLayout.SOUTH);
        scalePane1.add(leftScale, BorderLayout.CENTER);

        pane.add(scalePane1);

        //   Interval Display Panel
        itPanel = new JPanel();
        itPanel.setLayout(new BorderLayout());

        //       Interval Label
        itPanel.add(getLabel("Intervals"), BorderLayout.NORTH);
        itPanel.add(getLabel("Intervals"), BorderLayout.SOUTH);

        ic.setBorder(BorderFactory.createEtchedBorder());

        // The interval and locus displays each sit in their own scroll pane, 400x500 preferred, so
        // they scroll independently.
        JScrollPane sp = new JScrollPane(ic);
        sp.setPreferredSize(new Dimension(400, 500));

        itPanel.add(sp, BorderLayout.CENTER);

        //   Locus Display Panel
        lcPanel = new JPanel();
        lcPanel.setLayout(new BorderLayout());

        // Locus Label
        lcPanel.add(getLabel("Loci"), BorderLayout.NORTH);
        lcPanel.add(getLabel("Loci"), BorderLayout.SOUTH);

        lc.setBorder(BorderFactory.createEtchedBorder());
        JScrollPane plc = new JScrollPane(lc);
        plc.setPreferredSize(new Dimension(400, 500));

        // Without a constraint BorderLayout places the scroll pane in CENTER.
        lcPanel.add(plc);

        //  Split Display Panels
        split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, itPanel, lcPanel);

        split.setDividerSize(5);
        JPanel splitP = new JPanel();
        splitP.setLayout(new BorderLayout());
        splitP.add(split, BorderLayout.CENTER);
        split.setBorder(BorderFactory.createEtchedBorder());

        pane.add(splitP);

        MapScale1 rightScale = new MapScale1();
        rightScale.setRange(range);
        rightScale.setPreferredSize(new Dimension(50, 500));
        rightScale.setBorder(BorderFactory.createEtchedBorder());
        scalePane2 = new JPanel();
        scalePane2.setLayout(new BorderLayout());
        scalePane2.add(getLabel("Scale"), BorderLayout.NORTH);
        scalePane2.add(getLabel("Scale"), BorderLayout.SOUTH);
        scalePane2.add(rightScale, BorderLayout.CENTER);
        pane.add(scalePane2);

        // Put View into a scrollPane
        setView(new JScrollPane(pane));

        // Clearing the content pane first lets a second setFrame call replace the old layout
        // instead of stacking beside it.
        f.getContentPane().removeAll();
        f.getContentPane().add(getView(), BorderLayout.CENTER);

        // validate lays out the replaced content before the frame is shown.
        f.validate();
        f.setVisible(true);

        // Setup Controller
        control.addPropertyChangeListener(leftScale);
        control.addPropertyChangeListener(lc.getLocusControl());
        control.addPropertyChangeListener(ic);
        control.addPropertyChangeListener(rightScale);
        control.addPropertyChangeListener(locator);
        lc.getLocusControl().setMapControl(control);
        ic.setMapControl(control);

        // Set the correct menu Bar
        menubar.showFullMenu(true);

        // A proportional divider location only takes effect once the split pane is realized and
        // sized, so it is set after the frame is visible.
        split.setDividerLocation(0.5);
    }

    /**
     * Small centred 10-point label with an etched border, used for every column heading and
     * footer.
     */
    private JLabel getLabel(String text) {
        JLabel label = new JLabel(text);
        label.setBorder(BorderFactory.createEtchedBorder());
        label.setForeground(Color.black);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setFont(new Font("Dialog", Font.PLAIN, 10));
        return label;
    }

    /**
     * Queries the map's marker table by the map's name and hands the rows to the array overload.
     */
    public void setMarker() {
        String params[] = { map.name() };
        Object loci[][] = map.getTable("Map.marker", "Map.marker", params, "kf");
        setMarker(loci);
    }

    /**
     * Each row holds a name in column 0, as an AceObject or a String, and a Float position in
     * column 1; an empty array gives an empty marker panel.
     */
    public void setMarker(Object loci[][]) {
        marker = new LocusPanel(range);
        for (int i = 0; i < loci.length; i++) {
            String name = null;
            AceObject locus = null;
            try {
                // A row whose first column is not an AceObject fails this cast and falls back to
                // the String cast below; any other type propagates a ClassCastException.
                locus = (AceObject) loci[i][0];
                name = locus.name();
                if (debug) {
                    System.out.println(name);
                }
            } catch (Exception e) {
                // Error probably not an AceObject just a String
                if (debug) {
                    System.out.println("MapView SetLocus(): " + e);
                }
                name = (String) loci[i][0];
            }
            // Column 1 must be a Float; anything else throws ClassCastException out of this
            // method.
            float pos = ((Float) loci[i][1]).floatValue();
            LocusUI ui = new LocusUI(name, pos);
            // Marker names are right-aligned within the 50-pixel column.
            ui.setHorizontalAlignment(SwingConstants.RIGHT);
            if (debug) {
                System.out.println(locus.name() + "     " + pos);
            }
            if (locus != null) {
                ui.setAceObject(locus);
            }
            marker.addLocus(ui);
        }
    }

    /**
     * Does nothing before setFrame has built the panels; the other show methods follow the same
     * rule.
     */
    public void showMarker(boolean show) {
        if (markerPanel != null && solid1 != null) {
            markerPanel.setVisible(show);
        }
    }

    public void showLocator(boolean show) {
        if (locator != null) {
            locatorPanel.setVisible(show);
        }
    }

    public void showLeftScale(boolean show) {

        if (scalePane1 != null) {
            scalePane1.setVisible(show);
        }
    }

    public void showRightScale(boolean show) {

        if (scalePane2 != null) {
            scalePane2.setVisible(show);
        }
    }

    public void setLocus() {

        String params[] = { map.name() };
        Object loci[][] = map.getTable("Map.point", "Map.point", params, "kff");
        if (debug) {
            System.out.println(loci.length);
        }
        setLocus(loci);

    }

    /**
     * Showing the locus panel again resets the divider to the middle so both displays get space.
     */
    public void showLocus(boolean show) {
        if (lcPanel != null) {
            lcPanel.setVisible(show);
            // Reset split locator postion
            if (show) {
                split.setDividerLocation(0.5);
            }
        }
    }

    /**
     * Rows are name, position and error, with the name taken as in setMarker; for example a String
     * row {"X", 1.5f, 0.2f} becomes Locus("X", 1.5, 0.2, null).
     */
    public void setLocus(Object loci[][]) {
        lc = new LocusDisplay(range);

        DisplayModel lm = new DisplayModel();

        for (int i = 0; i < loci.length; i++) {
            String name = null;
            AceObject locus = null;

            try {
                locus = (AceObject) loci[i][0];
                name = locus.name();
                if (debug) {
                    System.out.println(name);
                }
            } catch (Exception e) {
                // Error probably not an AceObject just a String
                if (debug) {
                    System.out.println("MapView SetLocus(): " + e);
                }
                name = (String) loci[i][0];
            }

            float pos = ((Float) loci[i][1]).floatValue();
            if (debug) {
                System.out.println(pos);
            }

            float erF = ((Float) loci[i][2]).floatValue();
            if (debug) {
                System.out.println(erF);
            }
            // locus stays null when the row held a plain String.
            MapPoint p = new Locus(name, pos, erF, locus);
            if (debug) {
                System.out.println(locus.name() + "     " + pos);
            }
            lm.addPoint(p);
        }

        // Points are sorted by their error value once all are added, before the display receives
        // the model.
        lm.sortByError();
        lc.setModel(lm);
    }

    public void setInterval() {

        String params[] = { map.name() };
        Object intervals[][] = map.getTable("Map.interval", "Map.interval",
                params, "kff");
        if (debug) {
            System.out.println(intervals.length);
        }
        setInterval(intervals);

    }

    public void showInterval(boolean show) {
        if (itPanel != null) {
            itPanel.setVisible(show);
            // Reset split locator postion
            if (show) {
                split.setDividerLocation(0.5);
            }
        }
    }

    /**
     * Rows are name, start and end; an AceObject name is also attached to its interval, a String
     * name gives an interval with none.
     */
    public void setInterval(Object intervals[][]) {

        ic = new IntervalContainer(range);

        for (int i = 0; i < intervals.length; i++) {
            String name = null;
            AceObject interval = null;
            try {
                interval = (AceObject) intervals[i][0];
                name = interval.name();
            } catch (Exception e) {
                name = (String) intervals[i][0];
            }
            float start = ((Float) intervals[i][1]).floatValue();
            float end = ((Float) intervals[i][2]).floatValue();

            // IntervalUI takes start and end before the name, unlike Locus.
            IntervalUI ui = new IntervalUI(start, end, name);
            if (interval != null) {
                ui.setAceObject(interval);
            }
            ic.addInterval(ui);
        }
    }

    public AceObject getObject() {

        return map;
    }

    public JComponent getView() {

        return view;
    }
    /**
     * Overrides the base version: returns the single frame owned by this view instead of building
     * a new one around getView.
     */
    public JFrame getViewFrame() {
        return f;
    }

    public void setView(JComponent comp) {

        view = comp;

    }

    public boolean isApplet() {
        return isApplet;
    }

    // Perform Search operation
    public void search(String cls, String pattern) {

        // Class names match ignoring case, so search("LOCUS", p) goes to the locus display; any
        // class other than locus or rearrangement does nothing.
        if (cls.equalsIgnoreCase("locus")) {
            lc.doSearch(pattern);
        } else if (cls.equalsIgnoreCase("rearrangement")) {
            ic.doSearch(pattern);
        }
    }

    /**
     * Starts a view with no map loaded, showing only the empty 800x600 frame and its reduced menu,
     * and exits the JVM when that window closes.
     */
    public static void main(String args[]) {
        MapView view = new MapView();
        JFrame f = view.getViewFrame();
        f.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            System.exit(0);
          }
        });
        f.setVisible(true);
    }
}
