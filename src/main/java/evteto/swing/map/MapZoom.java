/*
 * Zoom contract with separate horizontal and vertical calls, each taking an integer level.
 */
package evteto.swing.map;

public interface MapZoom{
    public void horizontalZoom(int level);
    public void verticalZoom(int level);
}
