package evteto.swing;

import java.util.EventListener;
import java.util.EventObject;

/** 
 * Listener interface for listening events 
 * on the progress panel bean class.
*/
public interface ProgressPanelListener extends EventListener 
{

 /**
  * Call if events on the progress panel occur.
  * @param newEvent Event object.
  */
  public void CancellactionPerformed(EventObject newEvent);
 
}
