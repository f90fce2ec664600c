package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something a Controller lays out, top to bottom: a box on the screen that may take the focus
 * and hears the keys and taps the screen passes on.
 */
public abstract class Element {

  /**
   * The name a style is looked up by, and the elements this one belongs to.
   */
  public String name;
  public Element parent;
  public Element grandparent;

  /**
   * Set by Controller.layout; null before the first layout.
   */
  public Controller screen;

  /**
   * The box's top left corner on the screen, and its size.
   */
  public int originX;
  public int originY;
  public int boxWidth;
  public int boxHeight;

  /**
   * 0 means not interactive: such an element never takes the focus.
   */
  public int interactionMode;

  /**
   * Changed only through focus, which also asks for a repaint.
   */
  public boolean focused;

  /**
   * Cleared when update reports the box, so each request is reported once.
   */
  private boolean dirty;

  protected abstract String getKind ();

  public final String getTypeName () {
    return getKind ();
  }

  public final Controller getController () {
    return screen;
  }

  /**
   * Places the box at y in a column w wide and returns the height it takes, margins included.
   */
  abstract int layout (int y, int w);

  abstract void paint (Graphics g);

  protected abstract boolean handleKey (int key, int gameAction);

  protected abstract boolean handleKeyRelease (int key, int gameAction);

  protected abstract boolean handlePointerDown (int x, int y);

  protected abstract boolean handlePointerUp (int x, int y);

  final void focus (boolean focused) {
    this.focused = focused;
    repaint ();
  }

  /**
   * The box is repainted on the screen's next update.
   */
  public final void repaint () {
    dirty = true;
  }

  /**
   * Adds the box to the event's area when a repaint was asked for.
   */
  public void update (long now, Event event) {
    if (dirty) {
      dirty = false;
      event.dirty = true;
      // The bounds grow to cover this box, so several boxes merge into one enclosing rectangle.
      event.minX = Math.min (event.minX, originX);
      event.minY = Math.min (event.minY, originY);
      event.maxX = Math.max (event.maxX, originX + boxWidth);
      event.maxY = Math.max (event.maxY, originY + boxHeight);
    }
  }

  /**
   * Whether x, y, relative to the box, lie in area {x, y, w, h}, or in the box when area is null.
   */
  protected final boolean isInItemArea (int x, int y, int[] area) {
    if (area == null) area = new int[] {0, 0, boxWidth, boxHeight};
    // Right and bottom edges are exclusive: x equal to boxWidth lies outside.
    return x >= area[0] && y >= area[1] && x < area[0] + area[2] && y < area[1] + area[3];
  }
}
