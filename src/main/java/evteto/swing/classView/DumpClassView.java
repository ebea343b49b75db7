/*
 * Shows any AceObject as the read-only text of its dump in a scrolling text area. setObject builds
 * the view, so getView returns null until setObject has been called.
 */
package evteto.swing.classView;

import jade.db.AceObject;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Implements a Dump class view for any Ace Object
 * 
 */

public class DumpClassView extends ClassView {

    private AceObject localObj = null;

    private JComponent view = null;

    public void setObject(AceObject obj) {

        localObj = obj;

        JTextArea ta = new JTextArea();

        // The dump is taken once, here; later changes to the object do not reach the text area.
        ta.setText(localObj.dump());
        ta.setEditable(false);
        setView(new JScrollPane(ta));

    }

    public AceObject getObject() {

        return localObj;
    }

    public JComponent getView() {

        return view;
    }

    public void setView(JComponent comp) {
        view = comp;
    }

}
