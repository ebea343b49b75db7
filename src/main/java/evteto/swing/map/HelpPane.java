package evteto.swing.map;

import java.awt.Font;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JEditorPane;

/**
 *  Pane to show help page.
 */
public class HelpPane extends JEditorPane {

    /**
     * Constructor.
     */
    public HelpPane () {
        initialize(false);
    }
    
    /**
     *  @param isApplet true: show help page in Applet, false: application.
     */
    public HelpPane (boolean isApplet) {
        initialize(isApplet);
    }
    
    /**
     * The content type must be set before read so the text is read as HTML.
     */
    private void initialize (boolean isApplet) {
        super.setContentType ("text/html");
        super.setEditable (false);
        super.setFont (new Font ("dialog", Font.PLAIN, 10));
        readHelp(isApplet);
    }
    
    private void readHelp(boolean isApplet)
    {
        try 
        {
            File helpFile = null;
            InputStreamReader  reader  = null;
            
            if(!isApplet) 
            {
                // As an application, help.html is read relative to the working directory.
                helpFile = new File ("help.html");
                reader = new FileReader (helpFile);
            } 
            else 
            {
                // As an applet it is loaded as a resource next to this class; if it is not found,
                // input is null and the pane says so.
                InputStream input = getClass().getResourceAsStream ("help.html");
                if (input == null) throw new FileNotFoundException ("help.html");
                reader = new InputStreamReader (input);
            }
            super.read (reader, new String ("text/html"));
            reader.close ();
        } catch (IOException e) {
            // Any read failure shows the exception text in the pane in place of the help page.
            super.setText (e.toString());
        }
    }
}
