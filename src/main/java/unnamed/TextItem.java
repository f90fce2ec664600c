package unnamed;

/**
 * An item that only shows its text.
 */
public final class TextItem extends Item {

  public TextItem (String label, String text, PropertyBag look) {
    // interactionMode 0: it never takes the focus or reacts to fire.
    super (label, text, 0, look);
  }
}
