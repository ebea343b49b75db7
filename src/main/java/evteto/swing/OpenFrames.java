/*
 * Keeps one window per AceObject, keyed by the title "class: name", and reuses it when the same
 * object is shown again. Closing a window removes its entry, so the next show builds a new one.
 * The shared instance comes from getInstance, and an Applet, if one is set, is used to open
 * documentation URLs.
 */
package evteto.swing;

import jade.db.AceObject;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JFrame;

/**
 * Class that keeps record of the opened
 * frames/windows. Hence we don't keep 
 * opening duplicate frames/windows.
 * Also, it has the method to launch a browser
 * to show a documentation page.
 */
public class OpenFrames {
    /**
     * Maps titles to JFrames. Hashtable refuses null keys and values, so addFrame with a null
     * argument throws NullPointerException.
     */
    private Hashtable index = null;
    private static OpenFrames instance = null;
    private Applet applet = null;
    protected OpenFrames(){
        index = new Hashtable();
    }
    public void addFrame(String title, JFrame f){
        index.put(title,f);
    }
    public JFrame getFrame(String title){
        if(index.containsKey(title))
            return (JFrame)index.get(title);
        else
            return null;
    }
    public static OpenFrames getInstance(){
        // Created on the first call; later calls return the same object.
        if(instance == null)
            return instance = new OpenFrames();
        return instance;
    }
    public void removeFrame(String title){
        index.remove(title);
    }
    public Applet getApplet(){
        return applet;
    }
    public void setApplet(Applet a){
        applet = a;
    }
    /**
     * Method show.
     * @param o
     */
    public void show(AceObject o) {
        // The title is the map key, so two objects with the same class and name share one window.
        String title = o.classe()+": "+o.name();
        JFrame frame = getFrame(title);
        if(frame == null){

            ObjectViewController ovc = new ObjectViewController(o);
            frame = ovc.getObjectView();
            frame.addWindowListener(
                   new WindowAdapter(){
                public void windowClosing(WindowEvent e) {
                    JFrame f = (JFrame) e.getSource();
                    // Drops the entry before disposing, so a later show builds a fresh view
                    // instead of returning the disposed frame.
                    removeFrame(title);
                    f.setVisible(false);
                    f.dispose();
                }
            });
            frame.validate();
            addFrame(title, frame);
        }
        else{
            // Restores a minimised frame and brings it back into view.
            frame.setState(Frame.NORMAL);
            frame.setVisible(true);
            frame.requestFocus();
            frame.validate();
        }
    }

    /**
     * Method show.
     * @param url
     * @param name
     * @return boolean
     */
    public boolean show(String url, String name){
        // Without an applet there is no AppletContext, so nothing opens and the result is false; a
        // malformed URL also gives false.
        if(applet == null)
            return false;
        try{
            java.net.URL u = new java.net.URL(url);
            // name is the target window or frame name handed to showDocument.
            getApplet().getAppletContext().showDocument(u , name);
            return true;
        }catch(Exception e){
            System.err.println(e);
            return false;
        }
    }
}
