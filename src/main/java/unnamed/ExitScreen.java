package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Shows the exit art at imagePath; a key or a tap ends the MIDlet.
 */
public final class ExitScreen extends BaseScreen {

  public final MIDlet midlet;

  /**
   * Used unless changed before the screen is shown.
   */
  public String imagePath = "/gmg_en.png";

  public boolean showOkButton;

  /**
   * The art, null where it is missing.
   */
  public Image content;

  public ExitScreen (MIDlet midlet) {
    this.midlet = midlet;
    load ();
  }

  private void load () {
    try {
      // A failed load leaves content as it was, so paint shows the previous art or nothing.
      content = Constants.loadImage (imagePath, false);
    } catch (IOException e) {}
  }

  /**
   * imagePath may have changed since the constructor; where its art is missing, the last stays.
   */
  public final void onShow () {
    load ();
  }

  protected final void paint (Graphics g) {
    int w = GameCanvas2.getScreenWidth ();
    int h = getScreenHeight ();
    g.setColor (0xffffff);
    g.fillRect (0, 0, w, h);
    if (content != null) {
      // Centred on the screen whatever the art's size.
      g.drawImage (content, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
  }

  protected final void keyPressed (int keyCode) {
    // Any key ends the MIDlet, not only fire.
    midlet.notifyDestroyed ();
  }

  protected final void pointerPressed (int x, int y) {
    // A tap anywhere ends it too.
    midlet.notifyDestroyed ();
  }
}
