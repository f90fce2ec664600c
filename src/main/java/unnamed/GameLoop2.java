package unnamed;

/**
 * Full screen that runs a GameLoop task on its own thread.
 */
public abstract class GameLoop2 extends BaseScreen {

  /**
   * Set to true by start().
   */
  public boolean running = false;
  
  public int frameRate = 35;

  /*
   * Thread stuff
   */
  private Thread loopThread;
  GameLoop loopTask;

  long lastFrameTime;

  protected abstract void tick ();

  public GameLoop2 () {
    super();
    setFullScreen(true);
  }
  
  /**
   * Starts the loop thread.
   *
   */
  public final void start () {
    // lastFrameTime is set before running becomes true, so the first frame measures from start().
    lastFrameTime = System.currentTimeMillis();

    running = true;

    // start animation
    this.loopTask = new GameLoop (this);
    this.loopThread = new Thread (this.loopTask);

    // Calling start() again creates another thread; the earlier one ends, as its task is no longer
    // loopTask.
    loopThread.start();
  }

  
}
