package unnamed;

/**
 * A length of the style table: pixels, or a percentage of a base when relative.
 */
public final class Length {

  private final int value;

  public final boolean relative;

  public Length (int value, boolean relative) {
    this.value = value;
    this.relative = relative;
  }

  public final int resolve (int base) {
    // Integer division rounds down: 50 percent of 175 gives 87.
    if (relative) return value * base / 100;
    return value;
  }
}
