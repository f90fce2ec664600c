package unnamed;

/**
 * A screen's background: painted as a BackgroundImage at its place; the further settings are kept
 * as given.
 */
public final class Backdrop extends BackgroundImage {

  final int[] settings;

  final boolean option;

  public Backdrop (int color, String url, int anchor, int a, int b, int c, boolean option, int d, int e) {
    super (color, url, anchor, 0, 0);
    this.settings = new int[] {a, b, c, d, e};
    this.option = option;
  }
}
