package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws an image at the area's top left corner.
 */
public final class Sprite2 extends Layout {

  private final String url;

  public Sprite2 (String url) {
    this.url = url;
  }

  public final void paint (Graphics g, int x, int y, int w, int h) {
    Image image = image (url);
    if (image != null) {
      // Drawn at natural size from the top left; w and h neither clip nor scale it.
      g.drawImage (image, x, y, Graphics.TOP | Graphics.LEFT);
    }
  }
}
