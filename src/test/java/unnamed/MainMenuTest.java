/*
 * Tests the main menu's three buttons: focus moved by keys, the colours painted for focused and
 * plain buttons, the size and position of each button, and opening the info screen by key or by
 * tap. Each test shows a new menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

  /**
   * Expected centre pixel colours of a focused and an unfocused button.
   */
  static final int FOCUSED = 0xffa000, PLAIN = 0x606060;

  @BeforeClass
  public static void start() {
    Program.startToMainMenu();
  }

  static Element button(MenuScreen menu, int i) {
    return (Element) menu.items.items[i];
  }

  static int colourOf(MenuScreen menu, int i) {
    Image image = Program.paint(menu);
    Element b = button(menu, i);
    // Paints the whole menu into a fresh image and samples the centre of the button's box.
    return Program.pixel(image, b.originX + b.boxWidth / 2, b.originY + b.boxHeight / 2);
  }

  @Test
  public void downThenFireOpensTheInfoScreen() {
    MainMenuScreen menu = Program.mainMenu();
    menu.keyPressed(Program.key(Canvas.DOWN));
    menu.keyPressed(Program.key(Canvas.FIRE));
    menu.keyReleased(Program.key(Canvas.FIRE));
    Program.waitFor(() -> Program.current() instanceof InfoScreen);
  }

  @Test
  public void theFocusedButtonPaintsItsFocusedArt() {
    MainMenuScreen menu = Program.mainMenu();
    assertEquals(FOCUSED, colourOf(menu, 0));
    assertEquals(PLAIN, colourOf(menu, 1));
    menu.keyPressed(Program.key(Canvas.DOWN));
    assertEquals(PLAIN, colourOf(menu, 0));
    assertEquals(FOCUSED, colourOf(menu, 1));
  }

  @Test
  public void buttonsAreSizedByTheirStylesAndStackedCentred() {
    MainMenuScreen menu = Program.mainMenu();
    int[] heights = {108, 54, 56};
    // Heights 108, 54 and 56 sum to 218, stacked and centred vertically: on a 320-pixel screen the
    // tops are 51, 159 and 213.
    int top = (GameCanvas2.getScreenHeight() - 218) / 2;
    for (int i = 0; i < 3; i++) {
      assertEquals(234, button(menu, i).boxWidth);
      assertEquals(heights[i], button(menu, i).boxHeight);
      assertEquals((GameCanvas2.getScreenWidth() - 234) / 2, button(menu, i).originX);
      assertEquals(top, button(menu, i).originY);
      top += heights[i];
    }
  }

  @Test
  public void focusStopsAtTheEnds() {
    MainMenuScreen menu = Program.mainMenu();
    menu.keyPressed(Program.key(Canvas.UP));
    assertSame(button(menu, 0), menu.getSelectedItem());
    // Three DOWN presses from the first button must stop on the last.
    for (int i = 0; i < 3; i++) menu.keyPressed(Program.key(Canvas.DOWN));
    assertSame(button(menu, 2), menu.getSelectedItem());
  }

  @Test
  public void aTapOnTheSecondButtonOpensTheInfoScreen() {
    MainMenuScreen menu = Program.mainMenu();
    Element b = button(menu, 1);
    menu.pointerPressed(b.originX + 5, b.originY + 5);
    menu.pointerReleased(b.originX + 5, b.originY + 5);
    Program.waitFor(() -> Program.current() instanceof InfoScreen);
  }

  @Test
  public void aTapLetGoOffTheButtonSelectsNothing() throws InterruptedException {
    MainMenuScreen menu = Program.mainMenu();
    Element b = button(menu, 1);
    menu.pointerPressed(b.originX + 5, b.originY + 5);
    // Released 5 pixels above the box: the press still selects the button, but the menu must stay
    // on screen.
    menu.pointerReleased(b.originX + 5, b.originY - 5);
    Thread.sleep(200);
    assertSame(menu, Program.current());
    assertSame(b, menu.getSelectedItem());
  }
}
