package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Made only to read the screen's height while no GameCanvas2 exists.
 */
final class ScreenHeightProbe extends Canvas {

  /**
   * Never painted; an empty body is enough to make the class concrete.
   */
  protected final void paint (Graphics g) {}
}
