/*
 * Starts the program and checks that a key release on the splash screen leads through the animated
 * logo to the main menu.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

  @Test
  public void splashGoesThroughTheLogoToTheMainMenu() {
    Program.start();
    assertTrue(Program.current() instanceof SplashCanvas);
    ((SplashCanvas) Program.current()).keyReleased(0);
    Program.waitFor(() -> Program.current() instanceof AnimatedLogoScreen);
    Program.waitFor(() -> Program.current() instanceof MainMenuScreen);
  }
}
