package unnamed;

public interface SplashListener {

  /**
   * Notifies this listener that the splash screen is done.
   */
  public void splashScreenDone ();

}
