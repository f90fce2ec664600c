/*
 * Tests alerts on the canvas: one with a message returns to the main menu by itself, one with two
 * commands waits for a command, and a SubMenuItem hands its command on to the form's listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class AlertTest {

  /**
   * Runs once before all tests of this class.
   */
  @BeforeClass
  public static void start() {
    Program.startToMainMenu();
  }

  @Test
  public void anAlertShowsItsMessageThenReturnsByItself() throws InterruptedException {
    MainMenuScreen menu = Program.mainMenu();
    AlertScreen alert = new AlertScreen();
    alert.setTitle("Salute!");
    // The menu is on the canvas, so the alert is shown at once.
    GameCanvas2.instance.setCurrent(alert);
    // The alert's title becomes the text of its first element, an IconItem, and the title itself
    // is cleared.
    IconItem message = (IconItem) alert.items.items[0];
    assertEquals("Salute!", message.text);
    assertEquals(null, alert.getTitle());
    Image image = Program.paint(alert);
    int inside = Program.pixel(image, message.originX + 1, message.originY + 1);
    assertEquals(0, inside);
    boolean text = false;
    // Scans one row through the middle of the content's height; any pixel that differs from the
    // box's fill shows that text was drawn.
    for (int x = message.originX; x < message.originX + message.boxWidth; x++) {
      text |= Program.pixel(image, x, message.originY + message.relativeY + message.height / 2) != inside;
    }
    assertTrue(text);
    // Still shown after 300 ms, the alert must then give way to the menu without any input.
    Thread.sleep(300);
    assertSame(alert, Program.current());
    Program.waitFor(() -> Program.current() == menu);
  }

  @Test
  public void anAlertWithTwoCommandsStaysUntilOneIsSelected() throws InterruptedException {
    MainMenuScreen menu = Program.mainMenu();
    AlertScreen alert = new AlertScreen();
    alert.setTitle("Salute!");
    MenuCommand yes = new MenuCommand("Si", Command.OK, 1);
    alert.enter(yes);
    alert.enter(new MenuCommand("No", Command.CANCEL, 2));
    // With two commands the alert stays after 300 ms, and selecting one returns to the menu before
    // commandAction returns.
    Program.show(alert);
    Thread.sleep(300);
    assertSame(alert, Program.current());
    GameCanvas2.instance.commandAction(yes, GameCanvas2.instance);
    assertSame(menu, Program.current());
  }

  @Test
  public void aCommandItemHandsItsCommandOnOnFireReleaseAndOnATap() {
    FormScreen form = new FormScreen("", null);
    // A one-entry array lets the lambda record the command it is handed.
    MenuCommand[] selected = {null};
    form.setListener(command -> selected[0] = command);
    MenuCommand open = new MenuCommand("Apri", Command.ITEM, 1);
    SubMenuItem item = new SubMenuItem(open, null, null);
    form.append(item, null);
    Program.show(form);
    // A press alone hands nothing on; only the fire release does, as Item.handleKeyRelease returns
    // true just then.
    form.keyPressed(Program.key(Canvas.FIRE));
    assertEquals(null, selected[0]);
    form.keyReleased(Program.key(Canvas.FIRE));
    assertSame(open, selected[0]);
    selected[0] = null;
    // A tap at 1, 1 inside the box, pressed and released at the same point.
    form.pointerPressed(item.originX + 1, item.originY + 1);
    assertEquals(null, selected[0]);
    form.pointerReleased(item.originX + 1, item.originY + 1);
    assertSame(open, selected[0]);
  }
}
