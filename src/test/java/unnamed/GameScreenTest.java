/*
 * Tests the game screen in the running emulator: the beer drawn in the painted image, the tilt
 * controller's surface line at many angles and fills, draining when tilted, the border codes, and
 * the frame selector driven by keys and taps. Tests set or read private state through reflection,
 * then paint or call update to move it on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest {

  /**
   * Expected RGB of a beer pixel, compared against Program.pixel, which drops the alpha byte.
   */
  static final int BEER = 0xFDAA02;

  @BeforeClass
  public static void start() {
    Program.startToMainMenu();
    Program.mainMenu();
  }

  /**
   * Writes the private angle field directly, so a test sets an exact tilt in degrees.
   */
  static void tilt(TiltController sensor, double angle) throws Exception {
    Field field = TiltController.class.getDeclaredField("angle");
    field.setAccessible(true);
    field.setDouble(sensor, angle);
  }

  /** The pixels on the side of the surface line that holds the corner (0, h). */
  static int areaUnder(Point[] line, int w, int h) {
    // A pixel centre exactly on the line has sign 0 and is not counted. If (0, h) lies on the
    // line, the result is 0. For a level line at y = 300 over 240 by 320, rows 300 to 319 count,
    // giving 4800.
    int area = 0;
    long side = cross(line, 0, h);
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        if (cross(line, x + 0.5, y + 0.5) * side > 0) area++;
      }
    }
    return area;
  }

  /**
   * Sign of the 2D cross product of the direction l[0] to l[1] with the vector from l[0] to (x,
   * y), so points on the same side share a sign; points after l[1] are ignored.
   */
  static long cross(Point[] l, double x, double y) {
    return (long) Math.signum((l[1].x - l[0].x) * (y - l[0].y) - (l[1].y - l[0].y) * (x - l[0].x));
  }

  @Test
  public void beerFillsTheGlassUnderTheSurfaceAndNoneAbove() {
    GameScreen game = Program.show(new GameScreen());
    int w = GameCanvas2.getScreenWidth(), h = GameCanvas2.getScreenHeight();
    Image image = Program.paint(game);
    // The starting fill is taken as 5000 pixels spread over the width: with w = 240 the surface is
    // 20 rows up, and the empty check samples 20 rows above it.
    int surface = h - 5000 / w;
    assertEquals(BEER, Program.pixel(image, w / 2, h - 1));
    assertEquals(BEER, Program.pixel(image, 0, h - 1));
    assertEquals(0, Program.pixel(image, w / 2, surface - 20));
    assertEquals(0, Program.pixel(image, w / 2, 0));
  }

  @Test
  public void theSurfaceLineKeepsTheFillAtEveryAngle() throws Exception {
    double[] angles = {0, 20, 30, 45, 60, 80, 89};
    int[] fills = {5000, 30000, 69120};
    for (int a = 0; a < angles.length; a++) {
      for (int f = 0; f < fills.length; f++) {
        TiltController sensor = new TiltController(240, 320, new TimerState());
        sensor.setFill(fills[f]);
        tilt(sensor, angles[a]);
        int area = areaUnder(sensor.getPoints(), 240, 320);
        // The tolerance grows with the fill: 5000 allows 400 pixels, 69120 (nine tenths of 240 by
        // 320) allows 1682.
        assertEquals("angle " + angles[a] + " fill " + fills[f], fills[f], area, fills[f] / 50 + 300);
      }
    }
  }

  @Test
  public void borderPositionsAreClassifiedByEdge() {
    TextWrapper area = new TextWrapper(240, 320);
    // The origin gives 10, but other top points give 15; right gives 25, bottom 35, left 45,
    // interior -1.
    assertEquals(10, area.classify(new Point(0, 0)));
    assertEquals(15, area.classify(new Point(100, 0)));
    assertEquals(25, area.classify(new Point(240, 100)));
    assertEquals(35, area.classify(new Point(100, 320)));
    assertEquals(45, area.classify(new Point(0, 100)));
    // The top edge is tested first, then the right, the bottom and the left.
    assertEquals(15, area.classify(new Point(240, 0)));
    assertEquals(25, area.classify(new Point(240, 320)));
    assertEquals(35, area.classify(new Point(0, 320)));
    assertEquals(-1, area.classify(new Point(100, 100)));
  }

  @Test
  public void aTiltedGlassDrainsByTheRimUnderTheBeer() throws Exception {
    GameScreen game = Program.show(new GameScreen());
    GameContext context = (GameContext) field(game, "context");
    context.sensor.setFill(context.area.width * context.area.height * 9 / 10);
    tilt(context.sensor, 45);
    // Painting is what sets the timer's gravity here, which must equal the x of the surface line's
    // first point.
    Program.paint(game);
    int rim = context.area.timer.gravity;
    assertEquals(context.sensor.getPoints()[0].x, rim);
    assertTrue(rim > 0);
    int before = areaUnder(context.sensor.getPoints(), context.area.width, context.area.height);
    Thread.sleep(100);
    context.sensor.update();
    int after = areaUnder(context.sensor.getPoints(), context.area.width, context.area.height);
    // After about 100 ms and one update the fill must drop by more than rim * 9 pixels, so a rim
    // of 40 needs over 360.
    assertTrue(before - after > rim * 0.1 * 90);
  }

  @Test
  public void aLevelSurfaceBelowTheRimDoesNotDrain() throws Exception {
    GameScreen game = Program.show(new GameScreen());
    GameContext context = (GameContext) field(game, "context");
    Program.paint(game);
    assertEquals(0, context.area.timer.gravity);
    Point before = context.sensor.getPoints()[0];
    Thread.sleep(50);
    context.sensor.update();
    assertEquals(before.y, context.sensor.getPoints()[0].y);
  }

  /**
   * Looks only on the runtime class, so a field declared in a superclass makes getDeclaredField
   * throw.
   */
  static Object field(Object o, String name) throws Exception {
    Field field = o.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(o);
  }

  @Test
  public void selectorKeysStepWrapAndAct() throws Exception {
    GameScreen game = Program.show(new GameScreen());
    SplashSprite selector = (SplashSprite) field(game, "frameSelector");
    // LEFT opens the selector on frame 1; UP steps back and wraps from 0 to 2, RIGHT wraps from 2
    // to 0.
    game.keyPressed(Program.key(Canvas.LEFT));
    assertTrue(selector.shown);
    assertEquals(1, selector.sprite.getFrame());
    game.keyPressed(Program.key(Canvas.UP));
    game.keyPressed(Program.key(Canvas.UP));
    assertEquals(2, selector.sprite.getFrame());
    game.keyPressed(Program.key(Canvas.RIGHT));
    assertEquals(0, selector.sprite.getFrame());
    game.keyPressed(Program.key(Canvas.DOWN));
    game.keyPressed(Program.key(Canvas.FIRE));
    assertFalse(selector.shown);
    assertTrue(game.visible);
    game.keyPressed(Program.key(Canvas.FIRE));
    game.keyPressed(Program.key(Canvas.DOWN));
    game.keyPressed(Program.key(Canvas.FIRE));
    Program.waitFor(() -> Program.current() instanceof MainMenuScreen);
  }

  @Test
  public void fireOnTheFirstFrameRefills() throws Exception {
    GameScreen game = Program.show(new GameScreen());
    GameContext context = (GameContext) field(game, "context");
    SplashSprite selector = (SplashSprite) field(game, "frameSelector");
    game.keyPressed(Program.key(Canvas.FIRE));
    game.keyPressed(Program.key(Canvas.UP));
    game.keyPressed(Program.key(Canvas.FIRE));
    assertFalse(selector.shown);
    int w = context.area.width, h = context.area.height;
    // For 240 by 320, 69120 / 240 = 288, so the first point's y must reach 33 or less.
    Program.waitFor(() -> context.sensor.getPoints()[0].y <= h - w * h * 9 / 10 / w + 1);
  }

  @Test
  public void tapsOnTheSelectorRowsAct() throws Exception {
    GameScreen game = Program.show(new GameScreen());
    SplashSprite selector = (SplashSprite) field(game, "frameSelector");
    // The sprite splits into three equal rows; y + row + row / 2 is the middle of the second row.
    int x = selector.sprite.getX() + 5, y = selector.sprite.getY(), row = selector.sprite.getHeight() / 3;
    game.pointerPressed(x, y);
    assertTrue(selector.shown);
    game.pointerPressed(x, y + row + row / 2);
    assertFalse(selector.shown);
    assertEquals(1, selector.sprite.getFrame());
    game.pointerPressed(x, y);
    game.pointerPressed(0, 0);
    assertFalse(selector.shown);
    game.pointerPressed(x, y);
    game.pointerPressed(x, y + 2 * row + row / 2);
    Program.waitFor(() -> Program.current() instanceof MainMenuScreen);
  }
}
