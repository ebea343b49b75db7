package evteto.swing.map;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * The marker column: the name of each locus at its position on the whole map, the map end at the
 * top, with the same 2 pixel padding as the map cartoon beside it.
 */
public class LocusPanel extends JPanel {
	/**
	 * The whole map, not a zoomed range; positions outside it fall off the panel.
	 */
	private MapRange map;
	private final float paddingY = 2;

	public LocusPanel(MapRange r){
		map = r;
		setLayout(null);
	}

	public void addLocus(LocusUI ui){
		add(ui);
	}

	/**
	 * Places each name label, 10 pixels high, centred on its position.
	 */
	public void doLayout(){
		try{
			// For example, a height of 104 and an extent of 50 give (104 - 4) / 50 = 2 pixels per
			// unit.
			float rel = (getHeight() - 2 * paddingY) / map.getExtendF();
			Component[] c = getComponents();
			for(int i = 0; i < c.length; i++){
				// The cast holds because addLocus is the only way children are added.
				LocusUI ui = (LocusUI)c[i];
				float y = (map.getEndF() - ui.getPosition()) * rel + paddingY;
				ui.setBounds(0, (int)y - 5, getWidth(), 10);
			}
		}catch(UnknownPositionException e){
			// With no known position the labels keep their bounds.
			System.err.println("LocusPanel.doLayout(): " + e);
		}
	}
}
