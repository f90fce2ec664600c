/*
 * MIDlet entry point that chains the startup screens and handles exit. The constructor publishes
 * the static instance and puts a splash canvas on the shared GameCanvas2. The splash and logo
 * listener callbacks then swap in the animated logo and the main menu, in that order.
 */
package com.syrafen.ibeer;

import javax.microedition.midlet.MIDlet;

import unnamed.AnimatedLogoScreen;
import unnamed.ExitListener;
import unnamed.ExitScreen;
import unnamed.GameCanvas2;
import unnamed.MainMenuScreen;
import unnamed.SplashCanvas;
import unnamed.SplashListener;

public class Main extends MIDlet implements ExitListener, SplashListener {
  static public Main instance;

  public Main() {
    instance = this;
    GameCanvas2.getInstance(this).setCurrent(new SplashCanvas(this));
  }
  
    public void startApp() {}

    public void pauseApp() {}

    public void destroyApp(boolean unconditional) {}
    
    public void exitApplication() {
        String imagePath = "/gmg_en.png";

        // Only the German and French locales get their own exit image. Any other locale, including
        // a missing property, keeps the English one.
        String lang = System.getProperty("microedition.locale");
        if("de".equals(lang) | "fr".equals(lang)) {
            imagePath = "/gmg_" + lang + ".png";
        }
        ExitScreen exitScreen = new ExitScreen(this);
        exitScreen.imagePath = imagePath;
        exitScreen.showOkButton = false;
        // An exit screen with content is shown and the MIDlet keeps running; without content the
        // application is destroyed at once.
        if (exitScreen.content != null) {
            GameCanvas2 canvas = GameCanvas2.getInstance(exitScreen.midlet);
            if (canvas != null) {
                canvas.setCurrent(exitScreen);
            }
            return;
        }
        exitScreen.midlet.notifyDestroyed();
    }
  
  public void splashScreenDone() {
      GameCanvas2.getInstance(this).setCurrent(new AnimatedLogoScreen(this));
  }
  
  public void animatedLogoScreenDone() {
      GameCanvas2.getInstance(this).setCurrent(new MainMenuScreen());
  }  
}
