package evteto.swing;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

/**
 * Multicaster that dispatches cancel events to a chain of ProgressPanelListeners.
 */

public class ProgressPanelListenerEventMulticaster
	extends AWTEventMulticaster implements ProgressPanelListener {

	protected ProgressPanelListenerEventMulticaster(
		ProgressPanelListener first,
		ProgressPanelListener second) {
		super(first, second);
	}

	/**
	 * Each half may itself be a multicaster, so one call reaches every listener in the chain, a
	 * before b.
	 */
	public void CancellactionPerformed(EventObject e) {
		((ProgressPanelListener) a).CancellactionPerformed(e);
		((ProgressPanelListener) b).CancellactionPerformed(e);
	}

	public static ProgressPanelListener add(
		ProgressPanelListener first,
		ProgressPanelListener second) {
		// A null side returns the other listener unwrapped, so no node has a null half.
		if (first == null)
			return second;
		else if (second == null)
			return first;
		else
			return new ProgressPanelListenerEventMulticaster(first, second);
	}

	public static ProgressPanelListener remove(
		ProgressPanelListener first,
		ProgressPanelListener second) {
		return (ProgressPanelListener) removeInternal(first, second);
	}

	/**
	 * Called by removeInternal on a chain; rebuilds the rest with this class, so every node stays
	 * a ProgressPanelListener.
	 */
	protected EventListener remove(EventListener oldl) {
		if (oldl == a)
			return b;
		if (oldl == b)
			return a;
		EventListener a2 = removeInternal(a, oldl);
		EventListener b2 = removeInternal(b, oldl);
		if (a2 == a && b2 == b)
			return this;
		return add((ProgressPanelListener) a2, (ProgressPanelListener) b2);
	}
}
