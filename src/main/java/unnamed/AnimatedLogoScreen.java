package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Plays the logo's frame strip, square frames side by side in /alo.png, once; then tells the
 * listener.
 */
public final class AnimatedLogoScreen extends GameLoop2 {

  private final ExitListener listener;

  private final Image strip;

  private int frame;

  public AnimatedLogoScreen (ExitListener listener) {
    this.listener = listener;
    this.frameRate = 100;
    this.strip = ImageLoader.loadImage ("alo", 2);
  }

  /**
   * Steps to the next frame; after the last one, or with no strip, the listener is told once.
   */
  protected final void tick () {
    // Another square frame lies to the right while (frame + 1) * height < width. A 48 high, 192
    // wide strip has frames 0 to 3; at frame 3, 4 * 48 is not under 192, so the listener is told.
    if (strip != null && (frame + 1) * strip.getHeight () < strip.getWidth ()) {
      frame++;
    } else if (running) {
      // Cleared before the call, so later ticks never tell the listener again.
      running = false;
      listener.animatedLogoScreenDone ();
    }
  }

  protected final void paint (Graphics g) {
    int w = GameCanvas2.getScreenWidth ();
    int h = getScreenHeight ();
    g.setColor (0xffffff);
    g.fillRect (0, 0, w, h);
    if (strip != null) {
      int size = strip.getHeight ();
      // Frame i is the square starting at x = i * height, drawn centred on the screen.
      g.drawRegion (strip, frame * size, 0, size, size, Sprite.TRANS_NONE, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
  }

  public final void onShow () {
    this.start ();
  }

  public final void onHide () {
    this.running = false;
  }
}
