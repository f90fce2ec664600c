package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Made only to read the screen's width while no GameCanvas2 exists.
 */
final class ScreenWidthProbe extends Canvas {

  /**
   * Never painted; an empty body is enough to make the class concrete.
   */
  protected final void paint (Graphics g) {}
}
