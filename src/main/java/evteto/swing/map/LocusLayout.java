package evteto.swing.map;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Comparator;

/** SKELETON - to be filled. */
public class LocusLayout {
	protected LocusUI[] lUI;
	protected Comparator comp;
	protected float yPadding;
	protected boolean cShown;
	protected String mouseInName;
	protected Color cColor;
	public LocusLayout(float yPadding, int npc, boolean connect, Color c) { }
	public void setLocusUI(LocusUI[] l) { }
	public void setConnect(boolean b) { }
	public void setMouseInName(String n) { }
	public void drawNames(float x1, float h, float offset, float rel, Graphics2D g2) { }
	public String getName() { return "columnLayout"; }
}
