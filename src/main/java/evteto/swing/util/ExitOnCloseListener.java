package evteto.swing.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *  This class tries to close the application
 *  on window closing.
 */
final class ExitOnCloseListener extends WindowAdapter
{
	public void windowClosing(WindowEvent event)
	{
		// Ends the whole JVM with status zero, not just this window.
		System.exit(0);
	}
}
