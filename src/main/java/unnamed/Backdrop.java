package unnamed;

/**
 * A screen's background: painted as a BackgroundImage at its place; nothing reads the further
 * settings, so they are not kept.
 */
public final class Backdrop extends BackgroundImage {

  public Backdrop (int color, String url, int anchor, int a, int b, int c, boolean option, int d, int e) {
    // Placed at the anchor's point with no offset; option and a to e are dropped.
    super (color, url, anchor, 0, 0);
  }
}
