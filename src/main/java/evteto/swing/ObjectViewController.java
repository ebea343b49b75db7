/*
 * Picks and builds the window for an AceObject. setAceObject fetches the object again through its
 * accessor by class and name. getObjectView then looks up a view class name for that class in the
 * file evteto/view.prop under the working directory and creates that view reflectively as a
 * ClassView. It uses TreeClassView instead when no name is configured or any step fails.
 */
package evteto.swing;

import jade.db.AceAccessor;
import jade.db.AceObject;

import evteto.swing.classView.ClassView;
import evteto.swing.classView.TreeClassView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * Show the frame(window) of an object based on
 * the class type.
 */
public class ObjectViewController {
    private AceObject localObj = null;
    private Properties viewProp = null;
    public ObjectViewController(){}
    public ObjectViewController(AceObject obj){
        this();
        setAceObject(obj);
    }

    public AceObject getAceObject(){
        return localObj;
    }
    public JFrame getObjectView(){
        // Null means the file was unreadable or had no entry for the class; an empty value is
        // handled the same way.
        String viewName = checkProperties();
        if(viewName == null || viewName.length() == 0){
            return new TreeClassView(localObj).getViewFrame();
        }
        else{
            try{
                // The configured class needs an accessible no-argument constructor and must
                // implement ClassView; otherwise newInstance or the cast throws into the catch
                // below.
                Class c = Class.forName(viewName);
                ClassView view = (ClassView)c.newInstance();
                view.setObject(localObj);
                return view.getViewFrame();
            }catch(Exception e){
                System.out.println("getObjectView() in ObjectViewController: "+e);
            }
        }
        // fall back to the tree view when the configured view can't be created
        return new TreeClassView(localObj).getViewFrame();
    }
    private String checkProperties(){
        viewProp = new Properties();
        // Relative path resolved against the working directory, e.g. evteto/view.prop on Unix.
        String name = "evteto"+File.separator+"view.prop";
        try{
            FileInputStream fis =
                new FileInputStream(new File(name));
            viewProp.load(fis);
            fis.close();
        }catch(Exception e){
            return null;
        }
        return viewProp.getProperty(localObj.classe,null);
    }
    public void setAceObject(AceObject obj){
        try{

            AceAccessor accessor = obj.accessor();
            // Replaces obj with a fresh fetch by class and name; if that fails, localObj keeps its
            // previous value.
            localObj = accessor.fetch(obj.classe(), obj.name());
        }catch(Exception e){
            System.out.println("Error in fetching the AceObject");
        }
    }

}
