/*
 * Receives the color RoundRectHelper resolves from the view's states.
 */
package ui.stroke;

public interface StrokeColorView {

    void setStrokeColor(int color);

}
