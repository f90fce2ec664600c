package unnamed;

/**
 * Contains the game classes relevant to playing.
 */
public final class GameContext {

  final TextWrapper area;

  final TiltController sensor;
  final SpritePathPainter renderer;

  private final int screenWidth;
  private final int screenHeight;
  
  private boolean started = false;
  
  public GameContext(
    int width, int height) {
    
    this.screenHeight = height;
    this.screenWidth = width;
    
    this.area = new TextWrapper(screenWidth, screenHeight);

    // The image is loaded here, so a missing image reaches SpritePathPainter as whatever loadImage
    // returns.
    this.renderer = new SpritePathPainter(ImageLoader.loadImage ("bsp", 2), 7, 7);
    
    // The sensor gets the same TimerState that the area helper created, so both work on one
    // shared timer.
    this.sensor = new TiltController (screenWidth, screenHeight, area.timer);
    
    sensor.setFill(5000);

    // The controller is created but not kept here, so the context holds no reference to it.
    new GameController(this);

  }
}
