package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * A style's background. Images load when first painted, so a missing file only leaves them out.
 */
public abstract class Layout extends Painter {

  /**
   * Does nothing here.
   */
  public void refresh () {}

  /**
   * The cached image at url, or null where it cannot be loaded.
   */
  protected static final Image image (String url) {
    try {
      return Constants.loadImage (url, true);
    } catch (IOException e) {
      // Callers check for null and draw nothing.
      return null;
    }
  }
}
