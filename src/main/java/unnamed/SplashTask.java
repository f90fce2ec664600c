package unnamed;

import java.util.TimerTask;

/**
 * Ends the splash when its time is up, as a key release does.
 */
final class SplashTask extends TimerTask {

  private final SplashCanvas splash;

  SplashTask (SplashCanvas splash) {
    this.splash = splash;
  }

  public final void run () {
    // Runs on the Timer's thread, not the UI thread, with key code 0.
    splash.keyReleased (0);
  }
}
