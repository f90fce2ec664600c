package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*
 * Wrapper for a three-frame sprite shown on a GameScreen.
 */
public final class SplashSprite {

  Sprite sprite;

  boolean shown = false;

  /*
   * The screen that owns this sprite.
   */
  final GameScreen owner;
  
  public SplashSprite (GameScreen owner) {
    
    this.owner = owner;
    
    Image i = ImageLoader.loadImage ("gsb", 2);
    
    if (i != null) {
      // The image is split vertically into three frames of equal height, so its height should
      // divide by 3.
      this.sprite = new Sprite (i, i.getWidth(), i.getHeight() / 3);    
    }
    
    // When the image fails to load, sprite stays null and the sprite is left absent.
    if (this.sprite != null) this.sprite.setFrame (1);        
  }
  
  /**
   * Centers the sprite in an area of the given size.
   * 
   * @param w
   * @param h
   */
  public final void centerOn (int w, int h) {
    if (this.sprite != null) {
      // Integer division rounds the offset down. For example, w=101 with sprite width 40 puts the
      // sprite at x=30.
      this.sprite.setPosition ((w - sprite.getWidth()) / 2, (h - sprite.getHeight()) / 2);
    }
  }
    
}
