/*
 * Implements DisplayAccess by forwarding each call to the MIDlet's Display, obtained once at
 * creation.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Wraps the Display of a MIDlet.
 */

public final class DisplayWrapper implements DisplayAccess 
{

  public Display display;

  /**
   * Private, so instances come only from create().
   */
  private DisplayWrapper (
    MIDlet m
  ) {
    this.display = Display.getDisplay(m);    
  }

  public final int getColor(
    int code
  ) {
    return this.display.getColor (code);
  }

  public final void setScreen (
    GameCanvas2 next
  ) {
    this.display.setCurrent (next);
  }
  
  /**
   * Builds a new wrapper on every call; nothing is cached.
   */
  public static DisplayWrapper create(
    MIDlet m
  ) {

   return new DisplayWrapper (m);    
  }
}
