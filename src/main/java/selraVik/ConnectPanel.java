package selraVik;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Host, port, user and password fields with a Connect button. A click on the button fires the
 * property "buttonClicked"; the listeners then read the fields.
 */
public class ConnectPanel extends JPanel {
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JPasswordField jPasswordField1;
    private JButton jButton1;

    /** Creates new form ConnectPanel */
    public ConnectPanel() {
        initComponents();
    }

    private void initComponents() {
        jLabel1 = new JLabel("Host");
        jLabel2 = new JLabel("Port");
        jLabel3 = new JLabel("User");
        jLabel4 = new JLabel("Password");
        // Each field is 15 columns wide.
        jTextField1 = new JTextField(15);
        jTextField2 = new JTextField(15);
        jTextField3 = new JTextField(15);
        jPasswordField1 = new JPasswordField(15);
        // The text and font are set with the other button settings below.
        jButton1 = new JButton();

        setLayout(new GridBagLayout());

        // One row for each field, its label on the left.
        addRow(jLabel1, jTextField1, 0);
        addRow(jLabel2, jTextField2, 1);
        addRow(jLabel3, jTextField3, 2);
        addRow(jLabel4, jPasswordField1, 3);

        jButton1.setText("Connect");
        jButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        // The button spans both columns, 10 pixels below the last row.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(10, 0, 0, 0);
        add(jButton1, gridBagConstraints1);
    }

    private void addRow(JLabel label, JTextField field, int row) {
        label.setFont(new Font("Dialog", Font.PLAIN, 12));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = row;
        // Labels are aligned right against their fields, with a 5 pixel gap.
        gridBagConstraints1.insets = new Insets(2, 0, 2, 5);
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        add(label, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = row;
        // Fields are aligned left, so fields of any width line up.
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(field, gridBagConstraints1);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // false to true, so every click reaches the listeners.
        firePropertyChange("buttonClicked", false, true);
    }

    /**
     * The host typed in, or null when the field is empty.
     */
    public String getHost() {
        // Trimmed, so a field of only spaces counts as empty.
        String host = jTextField1.getText().trim();
        if (host.length() == 0) return null;
        return host;
    }

    /**
     * The port typed in, or 0 when the field is empty or not a number.
     */
    public int getPort() {
        try {
            // Only the format is checked; a number such as 70000 or -1 is returned as typed.
            return Integer.parseInt(jTextField2.getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** For a connection that needs no login: only host and port stay shown. */
    public void hideUserAndPwd() {
        // GridBagLayout skips invisible components, so the two rows take no space.
        jLabel3.setVisible(false);
        jTextField3.setVisible(false);
        jLabel4.setVisible(false);
        jPasswordField1.setVisible(false);
    }
}
