/*
 * Outlines the area with width nested rounded rectangles.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Outlines the area as a rounded rectangle, width pixels thick.
 */
public final class Border extends Painter {

  private final int color;
  private final int width;
  private final int arcWidth;
  private final int arcHeight;

  public Border (int color, int width, int arcWidth, int arcHeight) {
    this.color = color;
    this.width = width;
    this.arcWidth = arcWidth;
    this.arcHeight = arcHeight;
  }

  public final void paint (Graphics g, int x, int y, int w, int h) {
    g.setColor (color);
    for (int i = 0; i < width; i++) {
      // drawRoundRect covers w + 1 pixels, hence the -1; ring i is inset i on each side, so width
      // 2 on a 20 by 10 area draws 19 by 9, then 17 by 7.
      g.drawRoundRect (x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i, arcWidth, arcHeight);
    }
  }
}
