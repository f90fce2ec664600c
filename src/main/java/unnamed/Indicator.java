/*
 * Fills the area as one rounded rectangle in a single colour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills the area as a rounded rectangle of one colour.
 */
public final class Indicator extends Layout {

  private final int color;
  private final int arcWidth;
  private final int arcHeight;

  public Indicator (int color, int arcWidth, int arcHeight) {
    this.color = color;
    this.arcWidth = arcWidth;
    this.arcHeight = arcHeight;
  }

  public final void paint (Graphics g, int x, int y, int w, int h) {
    g.setColor (color);
    // fillRoundRect covers exactly w by h, unlike Border's outline, so no -1 is needed; arcs of 0
    // give square corners.
    g.fillRoundRect (x, y, w, h, arcWidth, arcHeight);
  }
}
