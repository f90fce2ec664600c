package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of elements laid out top to bottom on the one GameCanvas2. UP and DOWN move the focus
 * between the interactive elements; fire and taps go to the focused one. While shown it is
 * Constants.mainController, which RepaintThread updates.
 */
public abstract class Controller extends BaseScreen {

  /**
   * The name the screen's style is looked up by when it has no look.
   */
  public String name;

  /**
   * The elements in screen order; layout, paint, focus moves and taps all walk it from index 0.
   */
  protected final TextSink items = new TextSink ();

  /**
   * When set, every element appended lays the screen out at once.
   */
  protected boolean needsLayout;

  /**
   * Set on show, on every key press and on every tap.
   */
  public long lastActivityTime;

  protected PropertyBag look;

  /**
   * Null until layout finds an interactive element; kept across later layouts.
   */
  Element focusedItem;

  public Controller () {
    this (null, null, false);
  }

  public Controller (String title, PropertyBag look, boolean needsLayout) {
    // getKind runs before the subclass constructor body, so it must not rely on subclass fields.
    this.name = getKind ();
    this.needsLayout = needsLayout;
    setTitle (title);
    // Comes after name is set, since a null look is resolved from this screen.
    setLook (look);
    // No listener given: the screen's own choice, if it has one.
    setCommandListener (null);
  }

  protected abstract String getKind ();

  /**
   * Runs when the screen is shown, before the layout.
   */
  protected void prepare () {}

  public void setLook (PropertyBag look) {
    this.look = look == null ? Constants.resolveStyle (this) : look;
  }

  public void setCommandListener (CommandListener2 listener) {
    setListener (listener);
  }

  public void enter (MenuCommand command) {
    addCommand (command);
  }

  public void exit (MenuCommand command) {
    removeCommand (command);
  }

  public void handleCommand (MenuCommand command) {
    invokeCommand (command);
  }

  /**
   * Hands the command to the screen's listener.
   */
  public final void invokeCommand (MenuCommand command) {
    if (listener != null) listener.commandSelected (command);
  }

  public static boolean isFireKey (int key, int gameAction) {
    // Only the game action counts, so any key the canvas maps to FIRE fires.
    return gameAction == Canvas.FIRE;
  }

  public void update (long now, Event event) {
    for (int i = 0; i < items.size (); i++) {
      ((Element) items.items[i]).update (now, event);
    }
  }

  public final void repaintArea (int x, int y, int w, int h) {
    GameCanvas2.instance.repaint (x, y, w, h);
  }

  public void onShow () {
    // prepare runs before layout, so whatever it adds or changes is placed in the same pass.
    Constants.mainController = this;
    lastActivityTime = System.currentTimeMillis ();
    prepare ();
    layout ();
  }

  public void onHide () {
    // Only cleared while it is still this, so hiding late leaves a newer screen in place.
    if (Constants.mainController == this) Constants.mainController = null;
  }

  public void sizeChanged (int w, int h) {
    layout ();
  }

  /**
   * Stacks the elements from the top, or centres the column when the look's layout bits hold 2;
   * the first interactive element takes the focus when none has it.
   */
  public final void layout () {
    int y = 0;
    for (int i = 0; i < items.size (); i++) {
      Element e = (Element) items.items[i];
      // Each element learns its screen here, so relayout and getController work only after the
      // first layout.
      e.screen = this;
      y += e.layout (y, GameCanvas2.getScreenWidth ());
    }
    // A 320 high screen with 200 pixels of elements shifts each down by 60; a column taller than
    // the screen gives a negative shift and moves up.
    int shift = (look.layoutFlags & Graphics.VCENTER) != 0 ? (getScreenHeight () - y) / 2 : 0;
    for (int i = 0; i < items.size (); i++) {
      ((Element) items.items[i]).originY += shift;
    }
    // Only when none has the focus, so a relayout keeps the current choice.
    if (focusedItem == null) moveFocus (1);
    BaseScreen.repaintGame ();
  }

  /**
   * Focuses the next interactive element in the direction of step, if there is one.
   */
  private void moveFocus (int step) {
    int i = 0;
    while (i < items.size () && items.items[i] != focusedItem) i++;
    // With no focus the scan starts just outside the end it moves away from, so the first step
    // lands on index 0 or the last.
    if (focusedItem == null) i = step > 0 ? -1 : items.size ();
    // Stops at either end without wrapping; nothing interactive that way leaves the focus as it
    // is.
    for (i += step; i >= 0 && i < items.size (); i += step) {
      Element e = (Element) items.items[i];
      if (e.interactionMode != 0) {
        setFocus (e);
        return;
      }
    }
  }

  private void setFocus (Element e) {
    if (focusedItem != null) focusedItem.focus (false);
    focusedItem = e;
    e.focus (true);
  }

  /**
   * An element was pressed and let go of.
   */
  protected void activate (Element e) {}

  protected void paint (Graphics g) {
    int w = GameCanvas2.getScreenWidth ();
    int h = getScreenHeight ();
    // White lies under the look's background, which may leave parts unpainted.
    g.setColor (0xffffff);
    g.fillRect (0, 0, w, h);
    if (look.background != null) look.background.paint (g, 0, 0, w, h);
    for (int i = 0; i < items.size (); i++) {
      ((Element) items.items[i]).paint (g);
    }
  }

  protected void keyPressed (int key) {
    lastActivityTime = System.currentTimeMillis ();
    int action = GameCanvas2.instance.getGameAction (key);
    // The focused element gets the key first; only keys it declines can move the focus.
    if (focusedItem != null && focusedItem.handleKey (key, action)) return;
    if (action == Canvas.UP) moveFocus (-1);
    else if (action == Canvas.DOWN) moveFocus (1);
  }

  protected void keyReleased (int key) {
    Element e = focusedItem;
    // activate runs only when the element reports the release as the end of a press.
    if (e != null && e.handleKeyRelease (key, GameCanvas2.instance.getGameAction (key))) activate (e);
  }

  protected void pointerPressed (int x, int y) {
    lastActivityTime = System.currentTimeMillis ();
    for (int i = 0; i < items.size (); i++) {
      Element e = (Element) items.items[i];
      // Coordinates become relative to the box; the first interactive element hit, in list order,
      // takes the focus and the press.
      if (e.interactionMode != 0 && e.isInItemArea (x - e.originX, y - e.originY, null)) {
        setFocus (e);
        e.handlePointerDown (x - e.originX, y - e.originY);
        return;
      }
    }
  }

  protected void pointerReleased (int x, int y) {
    Element e = focusedItem;
    // The release goes to the focused element, which the press made the one hit; a release off it
    // lets go without activating.
    if (e != null && e.handlePointerUp (x - e.originX, y - e.originY)) activate (e);
  }
}
