package evteto.swing.map;

import javax.swing.JComponent;

/** SKELETON - to be filled. */
public abstract class Knob extends JComponent {
	protected DisplayControl control;
	protected boolean mouseIn;
	public Knob() { }
	public Knob(DisplayControl c) { control = c; }
	public void setDisplayControl(DisplayControl c) { control = c; }
	public abstract void setDirection(boolean b);
	public abstract String getDirection();
	protected abstract void moving();
}
