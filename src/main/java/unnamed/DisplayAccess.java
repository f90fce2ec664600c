/*
 * Narrow display interface: looks up a color code and shows a screen.
 */
package unnamed;

public interface DisplayAccess {
  
  public int getColor (int code);
  
  public void setScreen (GameCanvas2 next);
}
