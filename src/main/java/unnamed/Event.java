package unnamed;

/**
 * The area that needs a repaint: the bounds start empty, and dirty is set once an area is added.
 */
public final class Event {

  public boolean dirty;

  /**
   * These start values let the first min and max take a box unchanged.
   */
  public int minX = Integer.MAX_VALUE;

  public int minY = Integer.MAX_VALUE;

  public int maxX = Integer.MIN_VALUE;

  public int maxY = Integer.MIN_VALUE;
}
