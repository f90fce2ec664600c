package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Fills the area with a colour, unless it is -1, then draws the image at the anchor's point of the
 * area, moved by x and y.
 */
public class BackgroundImage extends Layout {

  private final int color;
  private final String url;
  private final int anchor;
  private final int x;
  private final int y;

  public BackgroundImage (int color, String url, int anchor, int x, int y) {
    this.color = color;
    this.url = url;
    this.anchor = anchor;
    this.x = x;
    this.y = y;
  }

  public final void paint (Graphics g, int x, int y, int w, int h) {
    if (color != -1) {
      g.setColor (color);
      g.fillRect (x, y, w, h);
    }
    // The image is drawn whether or not the colour was filled.
    Image image = image (url);
    if (image != null) {
      // Moves x and y to the area's point that matches the anchor, so drawImage with the same
      // anchor lines the image up with it.
      if ((anchor & Graphics.HCENTER) != 0) x += w / 2;
      else if ((anchor & Graphics.RIGHT) != 0) x += w;
      if ((anchor & Graphics.VCENTER) != 0) y += h / 2;
      else if ((anchor & Graphics.BOTTOM) != 0) y += h;
      g.drawImage (image, x + this.x, y + this.y, anchor);
    }
  }
}
