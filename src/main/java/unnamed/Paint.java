/*
 * Fills an area with one colour, given as an RGB value or as a Color.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills the area with one colour.
 */
public final class Paint extends Layout {

  private final Color color;

  public Paint (int color) {
    this (new Color (color, false));
  }

  public Paint (Color color) {
    this.color = color;
  }

  public final void paint (Graphics g, int x, int y, int w, int h) {
    // Resolved on every paint, so a display colour code follows the display's current value.
    g.setColor (color.resolve ());
    g.fillRect (x, y, w, h);
  }
}
