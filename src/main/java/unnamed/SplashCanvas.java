/*
 * Full-screen white canvas that draws /ssc.png at the top-left. It schedules a SplashTask to run
 * after 5 seconds, and any key release cancels that timer and calls splashScreenDone directly.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Displays a splash screen image
 * 
 * 
 */
public final class SplashCanvas extends BaseCanvas
{
  private Image splashImage = null;
  SplashListener listener = null;
  Timer timer = null;
  
  
  public SplashCanvas(SplashListener listener)
  {
    super(false);
    //load and display ssc.png
    try
    {
      // If loading fails, splashImage stays null and paint shows only the white background.
      splashImage = Image.createImage("/ssc.png");
    } catch(IOException e)
    {
      e.printStackTrace();
    }
    setFullScreenMode(true);    
    this.listener = listener;
    timer = new Timer();
    timer.schedule(new SplashTask(this), 5000);
  }
  
  public final void paint(Graphics g)
  {
    g.setColor(0xffffff);    
    g.fillRect(0, 0, getWidth(), getHeight());
    if(splashImage != null)
    {
      g.drawImage(splashImage, 0, 0, 0);
    }
  }

  protected final void keyReleased(int keyCode)
  {
    if (timer != null)
    {
      // Cancelling keeps the scheduled SplashTask from running after a key has ended the splash.
      timer.cancel();
    }
    timer = null;
    listener.splashScreenDone();
  }
}
