package unnamed;

/**
 * A growable list. items holds the entries in order, with null after the last; lineCount is
 * their number.
 */
public final class TextSink {

  public Object[] items = new Object[4];

  public int lineCount;

  public final void add (Object o) {
    if (lineCount == items.length) {
      // Doubles when full: 4, 8, 16 entries.
      Object[] grown = new Object[lineCount * 2];
      System.arraycopy (items, 0, grown, 0, lineCount);
      items = grown;
    }
    items[lineCount++] = o;
  }

  /**
   * Removes the first entry equal to o.
   */
  public final void remove (Object o) {
    for (int i = 0; i < lineCount; i++) {
      // Calls equals on each entry, so no entry may be null; only the first match goes.
      if (items[i].equals (o)) {
        System.arraycopy (items, i + 1, items, i, lineCount - i - 1);
        // Clears the freed last slot, keeping null after the last entry.
        items[--lineCount] = null;
        return;
      }
    }
  }

  public final boolean contains (Object o) {
    for (int i = 0; i < lineCount; i++) {
      if (items[i].equals (o)) return true;
    }
    return false;
  }

  public final int size () {
    return lineCount;
  }

  public final void addLine (String line) {
    add (line);
  }
}
