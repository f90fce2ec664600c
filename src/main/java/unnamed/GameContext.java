package unnamed;

/**
 * Contains the game classes relevant to playing.
 */
public final class GameContext {

  final TextWrapper layout;

  final TiltController renderer;
  final SpritePathPainter background;

  private final int screenWidth;
  private final int screenHeight;
  
  private boolean started = false;
  
  public GameContext(
    int width, int height) {
    
    this.screenHeight = height;
    this.screenWidth = width;
    
    this.layout = new TextWrapper(screenWidth, screenHeight);

    // The image is loaded here, so a missing image reaches SpritePathPainter as whatever loadImage
    // returns.
    this.background = new SpritePathPainter(ImageLoader.loadImage ("bsp", 2), 0x7, 0x7);
    
    // The renderer gets the same TimerState that the layout helper created, so both work on one
    // shared timer.
    this.renderer = new TiltController (screenWidth, screenHeight, layout.timer);
    
    renderer.setTargetSpeed(5000);

    // The controller is created but not kept here, so the context holds no reference to it.
    new GameController(this);

  }
}
