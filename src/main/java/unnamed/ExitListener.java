package unnamed;

/**
 * AnimatedLogoScreen calls it when its strip ends or is missing.
 */
public interface ExitListener {

  /**
   * Notifies this listener that the animated logo has played.
   */
  public void animatedLogoScreenDone ();

}
