/*
 * Tests the help screen and the text wrapper. The first test shows the help screen, checks how its
 * text box is sized, and then uses the back command to return to the menu. The rest call wrapText
 * directly into a TextSink and check the widths, words, limits and newlines of the lines it
 * produces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class InfoScreenTest {

  @BeforeClass
  public static void start() {
    Program.startToMainMenu();
  }

  @Test
  public void helpTextIsWrappedInItsBoxAndBackReturnsToTheMenu() throws Exception {
    InfoScreen info = Program.show(new InfoScreen());
    // The help text is the first item; it must span at least three lines and fit its content
    // width.
    Item text = (Item) info.items.items[0];
    int lineHeight = text.font.getHeight();
    assertTrue(text.height >= 3 * lineHeight);
    assertTrue(text.width <= text.getContentWidth());
    // margin 5 and padding 5 on each side
    assertEquals(GameCanvas2.getScreenWidth() - 10, text.boxWidth);
    assertEquals(text.boxWidth - 10, text.getContentWidth());

    // The canvas's commands are read through Displayable's non-public getCommands method.
    Method commands = Displayable.class.getDeclaredMethod("getCommands");
    commands.setAccessible(true);
    Vector onCanvas = (Vector) commands.invoke(GameCanvas2.instance);
    MenuCommand back = (MenuCommand) onCanvas.elementAt(0);
    assertEquals("Indietro", back.getLabel());
    // Running the back command returns to the menu and must leave the canvas with no commands.
    GameCanvas2.instance.commandAction(back, GameCanvas2.instance);
    Program.waitFor(() -> Program.current() instanceof MainMenuScreen);
    assertEquals(0, ((Vector) commands.invoke(GameCanvas2.instance)).size());
  }

  @Test
  public void wrappedLinesFitTheirWidthsAndKeepTheText() {
    Font font = Font.getDefaultFont();
    String text = "Riempi il tuo bicchiere digitale e goditi la bevuta come una normale birra";
    TextSink lines = new TextSink();
    TextWrapper.wrapText(text, font, 60, 100, lines, 100);
    assertTrue(lines.size() > 2);
    StringBuffer joined = new StringBuffer();
    for (int i = 0; i < lines.size(); i++) {
      String line = (String) lines.items[i];
      assertTrue(line, font.stringWidth(line) < (i == 0 ? 60 : 100));
      joined.append(line.trim()).append(' ');
    }
    // Joining the trimmed lines with single spaces must rebuild the text, so lines break only at
    // spaces and no word is lost.
    assertEquals(text, joined.toString().trim());
  }

  @Test
  public void aWordWiderThanTheLineIsCut() {
    Font font = Font.getDefaultFont();
    TextSink lines = new TextSink();
    // A word with no spaces must still be split into pieces narrower than 40.
    TextWrapper.wrapText("bicchiereeeeeeeeeeeeeeeee", font, 40, 40, lines, 100);
    assertTrue(lines.size() > 1);
    for (int i = 0; i < lines.size(); i++) {
      assertTrue(font.stringWidth((String) lines.items[i]) < 40);
    }
  }

  @Test
  public void theLineLimitKeepsTheRestOnTheLastLine() {
    TextSink lines = new TextSink();
    TextWrapper.wrapText("uno due tre quattro cinque sei sette otto nove dieci", Font.getDefaultFont(), 50, 50, lines, 2);
    // Only the line count is asserted.
    assertEquals(2, lines.size());
  }

  @Test
  public void aNewlineBreaksTheLine() {
    TextSink lines = new TextSink();
    TextWrapper.wrapText("uno\ndue", Font.getDefaultFont(), 200, 200, lines, 10);
    assertEquals(2, lines.size());
    assertEquals("uno", lines.items[0]);
    assertEquals("due", lines.items[1]);
    // a second newline right after the first is a blank line
    lines = new TextSink();
    TextWrapper.wrapText("uno\n\ndue", Font.getDefaultFont(), 200, 200, lines, 10);
    assertEquals(3, lines.size());
    assertEquals("", lines.items[1]);
    assertEquals("due", lines.items[2]);
  }
}
