/*
 * Builds a small panel with zoom buttons on top, start and end fields with an OK button in the
 * middle, and Reset at the bottom. OK parses the fields, swaps them and their displayed text if
 * start exceeds end, and sends a new float MapRange to the MapControl. Reset sends the control's
 * getMap result back through its setRange. Neither button acts until setMapControl supplies a
 * control, which is also handed to the zoom buttons.
 */
package evteto.swing.map;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class RangeControlPanel extends JPanel{

    /**
     * Null until setMapControl; the listeners check it at click time, so buttons pressed earlier
     * do nothing.
     */
    private MapControl control = null;

    public RangeControlPanel(){

        super();
        // The listeners attach to buttons created here, so this call must come first.
        initComponents();
        addAction();
    }

    public void setMapControl(MapControl c){
        control = c;
        // zoomButtons exists once the constructor has run, so this call is only valid after
        // construction.
        zoomButtons.setMapControl(control);
    }

    private void initComponents(){
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jButton4 = new JButton();
        jPanel2 = new JPanel();
        jButton3 = new JButton();

        setLayout(new BorderLayout());
        this.setPreferredSize(new Dimension(90,120));
        this.setMinimumSize(new Dimension(90,120));
        jPanel1.setLayout(new GridBagLayout());
        jPanel1.setBorder(new EtchedBorder());

        jLabel1.setText("Setting Range");
        jLabel1.setFont(new Font("Dialog", Font.PLAIN, 10));
        GridBagConstraints gridBagConstraints;
        // Grid rows: row 0 holds the title across two columns, rows 1 and 2 hold a label in column
        // 0 and a field in column 1, and row 3 holds OK across both.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setText("Start:");
        jLabel2.setFont(new Font("Dialog", Font.PLAIN, 10));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel1.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        jPanel1.add(jTextField1, gridBagConstraints);

        jLabel3.setText("End:");
        jLabel3.setFont(new Font("Dialog", Font.PLAIN, 10));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel1.add(jLabel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        jPanel1.add(jTextField2, gridBagConstraints);

        jButton4.setText("OK");
        jButton4.setFont(new Font("Dialog", Font.PLAIN, 10));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        jPanel1.add(jButton4, gridBagConstraints);

        add(jPanel1, "Center");

        jButton3.setText("Reset");
        jButton3.setFont(new Font("Dialog", Font.PLAIN, 10));
        jPanel2.add(jButton3);

        add(jPanel2, "South");

        // The field has no initializer, so the button control is created here during construction.
        if( zoomButtons == null ) zoomButtons = new ZoomButtonControl();
        zoomButtons.setBorder( BorderFactory.createEtchedBorder() );
        add(zoomButtons, "North");

    }

    public void addAction(){
        ActionListener resetListener = new ActionListener(){
            public void actionPerformed( ActionEvent e ){
                if( control != null ){
                    control.setRange( control.getMap() );
                }
            }
        };

        ActionListener okListener = new ActionListener(){
            public void actionPerformed( ActionEvent e ){
                if( control != null ){
                    // Empty or non-numeric text throws NumberFormatException out of the listener,
                    // and no range is sent.
                    float start = Float.parseFloat(jTextField1.getText());
                    float end   = Float.parseFloat(jTextField2.getText());
                    // Start 50 and end 10 rewrite the fields as "10.0" and "50.0" and send the
                    // range 10 to 50. Equal values pass unchanged.
                    if(start > end){
                        jTextField1.setText(end + "");
                        jTextField2.setText(start + "");
                        float temp = start;
                        start = end;
                        end = temp;
                    }
                    control.setRange(new MapRange(start, end));
                }
            }
        };

        jButton3.addActionListener(resetListener);
        jButton4.addActionListener(okListener);
    }

    /**
     * Shows the panel alone in a frame without a MapControl, so OK and Reset do nothing. Closing
     * the window exits the JVM.
     */
    public static void main(String arg[]){

        JFrame frame = new JFrame();
        JPanel panel = new RangeControlPanel();
        frame.setSize(100,120);
        frame.getContentPane().add(panel, "Center");
        frame.addWindowListener(
            new WindowAdapter(){
                public void windowClosing(WindowEvent e){
                    System.exit(0);
                }
            }
        );

        frame.setVisible(true);
    }

    private JPanel jPanel1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JLabel jLabel3;
    private JTextField jTextField2;
    private JButton jButton4;
    private JPanel jPanel2;
    private JButton jButton3;
        private ZoomButtonControl zoomButtons;

}
