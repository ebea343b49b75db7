/*
 * Base for views of one AceObject: a subclass holds the object and a Swing component, and
 * getViewFrame puts that component into a new visible 400x300 frame titled with the object's class
 * and name.
 */
package evteto.swing.classView;

import jade.db.AceObject;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JFrame;

public abstract class ClassView {
    public abstract void setObject(AceObject o);

    public abstract AceObject getObject();

    public abstract JComponent getView();

    public abstract void setView(JComponent comp);

    public JFrame getViewFrame() {

        JFrame f = new JFrame(getObject().classe() + ": " + getObject().name());
        f.setSize(400, 300);
        f.getContentPane().add(getView(), BorderLayout.CENTER);
        f.setVisible(true);
        return f;
    }
}
