/*
 * Checks that the exit screen picks its art by the microedition.locale property and that a key
 * ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syrafen.ibeer.Main;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

  @BeforeClass
  public static void start() {
    Program.startToMainMenu();
  }

  @Test
  public void exitShowsTheArtOfTheLocaleAndAKeyEndsTheMidlet() {
    // No locale, or one without art of its own, takes the English.
    System.clearProperty("microedition.locale");
    Main.instance.exitApplication();
    assertEquals("/gmg_en.png", ((ExitScreen) Program.current()).imagePath);
    // A locale without art of its own keeps the English path, and the painted art gives the
    // expected pixel at 10, 10.
    System.setProperty("microedition.locale", "it");
    Main.instance.exitApplication();
    ExitScreen english = (ExitScreen) Program.current();
    assertEquals("/gmg_en.png", english.imagePath);
    assertEquals(0x0000c0, Program.pixel(Program.paint(english), 10, 10));

    // Focus starts on the first interactive entry, so two DOWNs and a fire press and release
    // select the third one; waitFor allows the switch to the exit screen to come later.
    System.setProperty("microedition.locale", "de");
    MainMenuScreen menu = Program.mainMenu();
    menu.keyPressed(Program.key(Canvas.DOWN));
    menu.keyPressed(Program.key(Canvas.DOWN));
    menu.keyPressed(Program.key(Canvas.FIRE));
    menu.keyReleased(Program.key(Canvas.FIRE));
    Program.waitFor(() -> Program.current() instanceof ExitScreen);
    ExitScreen exit = (ExitScreen) Program.current();
    assertEquals("/gmg_de.png", exit.imagePath);
    assertEquals(0xc00000, Program.pixel(Program.paint(exit), 10, 10));

    // Before the key the MIDlet is current; keyPressed calls notifyDestroyed, after which it no
    // longer is.
    assertSame(Main.instance, MIDletBridge.getCurrentMIDlet());
    exit.keyPressed(Program.key(Canvas.FIRE));
    assertTrue(MIDletBridge.getCurrentMIDlet() != Main.instance);
  }
}
