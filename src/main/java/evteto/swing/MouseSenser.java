package evteto.swing;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Class that creates effects of a component.
 * It changes the color of the component when the
 * mouse get over it (and vice-versa).
 */
public class MouseSenser extends MouseAdapter {
    /**
     * Must be set through the one-argument constructor; with the no-argument constructor a mouse
     * entered or exited event throws a NullPointerException in draw.
     */
    private JComponent comp;
    private boolean debug = false;

    public MouseSenser(){}

    public MouseSenser(JComponent comp){
        this.comp = comp;
    }

    private void draw(Color c){
        this.comp.setForeground(c);
        this.comp.repaint();
        // Only the foreground changes; repaint and revalidate make the new colour show at once.
        this.comp.revalidate();
    }

    /**
     * Public, mutable static colours: changing them affects every MouseSenser and labels created
     * afterwards, not existing colours.
     */
    public static Color OUT_FOREGROUND_COLOR = Color.blue;
    public static Color IN_FOREGROUND_COLOR = Color.red;
    public void mouseEntered(MouseEvent e){
        draw(IN_FOREGROUND_COLOR);
        if(debug)
            System.out.println("Mouse entered!");
    }
    public void mouseExited(MouseEvent e){
        draw(OUT_FOREGROUND_COLOR);
        if(debug)
            System.out.println("Mouse Exited!");
    }



}
