package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Paints an area of a style: a border, or a background.
 */
public abstract class Painter {

  /**
   * Paints into the box x, y, w, h given by the caller, in canvas coordinates.
   */
  public abstract void paint (Graphics g, int x, int y, int w, int h);
}
