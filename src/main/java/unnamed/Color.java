package unnamed;

/**
 * A colour of the style table: an RGB value, or a display colour code that the display resolves.
 */
public final class Color {

  private final int value;

  private final boolean displayColor;

  /**
   * Set by PropertyBag.getInteger on first use.
   */
  public Integer cachedInteger;

  public Color (int value, boolean displayColor) {
    this.value = value;
    this.displayColor = displayColor;
  }

  public final int resolve () {
    // A display colour code is looked up on every call; an RGB value returns unchanged.
    if (displayColor) return Constants.dispatcher.displayAccess.getColor (value);
    return value;
  }
}
