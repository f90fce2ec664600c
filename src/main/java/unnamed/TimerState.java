package unnamed;

/*
 * Holds a timestamp and a counter.
 */

public final class TimerState {   

  /**
   * Read and written within the package only.
   */
  long lastUpdateTime;

  int gravity = 0;
}
