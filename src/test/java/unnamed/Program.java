package unnamed;

import com.syrafen.ibeer.Main;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless device, in this JVM, and waits on it.
 */
final class Program {

  interface Condition {
    boolean holds();
  }

  static void start() {
    // The MIDlet runs in this JVM, so Main.instance and GameCanvas2.instance are the statics the
    // tests read.
    Headless.main(new String[] {"--usesystemclassloader", "com.syrafen.ibeer.Main"});
    waitFor(() -> Main.instance != null && GameCanvas2.instance != null);
  }

  /** Starts the program and ends the splash, so no later step of the start replaces a test's screen. */
  static void startToMainMenu() {
    start();
    ((SplashCanvas) current()).keyReleased(0);
    // Any key release ends the splash.
    waitFor(() -> current() instanceof MainMenuScreen);
  }

  static void waitFor(Condition condition) {
    // Polls every 20 ms and fails the test with an AssertionError after 10 s.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.holds()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  static Page current() {
    return GameCanvas2.instance.getCurrentDisplayable();
  }

  /** Shows the screen on the canvas, and waits until the display's events so far have run. */
  static <T extends BaseScreen> T show(T screen) {
    // callSerially runs after the display's earlier queued events. The flag is an array so the
    // lambda can set it.
    GameCanvas2.instance.setCurrent(screen);
    boolean[] ran = {false};
    Display.getDisplay(Main.instance).callSerially(() -> ran[0] = true);
    waitFor(() -> ran[0] && screen.visible);
    return screen;
  }

  static MainMenuScreen mainMenu() {
    return show(new MainMenuScreen());
  }

  static int key(int gameAction) {
    return GameCanvas2.instance.getKeyCode(gameAction);
  }

  /** Paints the shown screen into a new image of the screen's size. */
  static Image paint(BaseScreen screen) {
    Image image = Image.createImage(GameCanvas2.getScreenWidth(), GameCanvas2.getScreenHeight());
    screen.paint(image.getGraphics());
    return image;
  }

  static int pixel(Image image, int x, int y) {
    int[] rgb = new int[1];
    image.getRGB(rgb, 0, 1, x, y, 1, 1);
    // The mask drops alpha, so results compare with 0xRRGGBB constants.
    return rgb[0] & 0xffffff;
  }
}
