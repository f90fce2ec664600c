package unnamed;

/**
 * The elements an item opens below itself, at offsetX, offsetY from it: keys and taps go to the
 * focused one.
 */
public final class SubMenu {

  public boolean active;

  public int offsetX;

  public int offsetY;

  final TextSink items = new TextSink ();

  /**
   * -1 means no element has the focus.
   */
  private int focus = -1;

  public final int size () {
    return items.size ();
  }

  public final Element get (int i) {
    return (Element) items.items[i];
  }

  public final void focus (int i) {
    if (focus >= 0) get (focus).focus (false);
    focus = i;
    // An index at or past size focuses nothing, and focused() then returns null.
    if (i < size ()) get (i).focus (true);
  }

  /**
   * Lays the elements out in a column w wide; h is not used.
   */
  public final void init (int w, int h) {
    int y = 0;
    for (int i = 0; i < size (); i++) {
      // Elements stack from y 0; offsetX and offsetY are not applied here.
      y += get (i).layout (y, w);
    }
  }

  public final void prepare () {
    // Resets to no focus index and not active.
    focus = -1;
    active = false;
  }

  public final void update (long now, Event event) {
    for (int i = 0; i < size (); i++) {
      get (i).update (now, event);
    }
  }

  private Element focused () {
    return focus >= 0 && focus < size () ? get (focus) : null;
  }

  public final boolean handleKey (int key, int gameAction) {
    // With nothing focused every input is declined, so it falls through to the caller.
    return focused () != null && focused ().handleKey (key, gameAction);
  }

  public final boolean handleKeyRelease (int key, int gameAction) {
    return focused () != null && focused ().handleKeyRelease (key, gameAction);
  }

  public final boolean handlePointerDown (int x, int y) {
    return focused () != null && focused ().handlePointerDown (x, y);
  }

  public final boolean handlePointerUp (int x, int y) {
    return focused () != null && focused ().handlePointerUp (x, y);
  }

  public final boolean handlePointerMove (int x, int y) {
    return false;
  }
}
