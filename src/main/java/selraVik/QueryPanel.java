/*
 * Provides a Swing panel that sends text queries to the Ace server through a JSControl and shows
 * each answer. The upper text area holds the query. The Query button passes its text to
 * JSControl.request, then writes the query and the control's stored message into the lower,
 * read-only area. Reset clears both areas. A control must be set, by the constructor or by
 * setJSControl, before Query is pressed.
 */
package selraVik;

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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class QueryPanel extends JPanel {
    private JPanel jPanel1;
    private JButton jButton1;
    private JButton jButton2;
    private JScrollPane jScrollPane2;
    private JTextArea jTextArea2;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    /** Creates new form QueryPanel */
    public QueryPanel() {
        initComponents();
    }
    
    /**
     * Builds a control for the given server, but initializeRequest is not called here, unlike in
     * main.
     */
    public QueryPanel(String host, int port) {
    	initComponents();
    	setJSControl(new JSControl(host, port));
    }
    
    public void setJSControl(JSControl control) {
    	this.control = control;
    }
    
    private void initComponents() {
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setPreferredSize(new Dimension(472, 100));
        jPanel1.setMinimumSize(new Dimension(140, 100));
        jButton1.setText("Query");
        jButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Query and Reset share row 3, below the query area. Reset's larger weightx (0.75 against
        // 0.4) gives it more of any extra width, and EAST pushes Query toward Reset.
        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.ipady = 5;
        gridBagConstraints1.insets = new Insets(5, 0, 10, 0);
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.weightx = 0.4;
        jPanel1.add(jButton1, gridBagConstraints1);

        jButton2.setText("Reset");
        jButton2.setFont(new Font("Dialog", Font.PLAIN, 12));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.ipady = 5;
        gridBagConstraints1.insets = new Insets(5, 0, 10, 0);
        gridBagConstraints1.weightx = 0.75;
        jPanel1.add(jButton2, gridBagConstraints1);

        jScrollPane2.setMinimumSize(new Dimension(100, 22));
        jTextArea2.setLineWrap(true);
        jScrollPane2.setViewportView(jTextArea2);

        // The query area spans both columns and rows 0 to 2 and stretches in both directions; as
        // the only component with weighty, it takes all spare height in the strip.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.gridheight = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 10);
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.weighty = 1.0;
        jPanel1.add(jScrollPane2, gridBagConstraints1);

        add(jPanel1, BorderLayout.NORTH);

        jTextArea1.setDoubleBuffered(true);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setEditable(false);
        jScrollPane1.setViewportView(jTextArea1);

        // The strip sits at the top, and the result area in CENTER gets all the remaining space of
        // the panel.
        add(jScrollPane1, BorderLayout.CENTER);
    }
    
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.jTextArea2.setText("");
        this.jTextArea1.setText("");
    }
    
    private void jButton1ActionPerformed(ActionEvent evt) {
        this.query();
    }
    
    private void query() {
    	String query = jTextArea2.getText();
    	// An empty query skips the request, so msg is whatever the control last stored, or null
    	// before any request, and the display is still redrawn.
    	if (query.length() != 0) control.request(query);
    	String msg = control.getMessage();
    	jTextArea1.setText("");
    	jTextArea1.append("Query: " + query + "\n\n");
    	jTextArea1.append("Result: \n" + msg);
    }
    
    private JSControl control = null;

	public static void main(String[] args) {
		QueryPanel client = new QueryPanel();

		// Host and port fall back to defaults when not given, and a non-numeric port makes
		// parseInt throw before any window appears.
		String host = args.length > 0 ? args[0] : "acehost.example";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 1888;
		JSControl control = new JSControl(host, port);
		// Logs in as guest before the frame is built; if this fails the control throws
		// UncheckedIOException and no window is shown.
		control.initializeRequest("guest", "guest");
		
		client.setJSControl(control);
		
		JFrame f = new JFrame("AceClient");

		// Closing the window ends the whole process.
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		f.getContentPane().add(client, "Center");

		f.setSize(400, 400);
		f.setVisible(true);

	}

}
