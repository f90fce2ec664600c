package unnamed;

/**
 * An item pressed with fire or a tap.
 */
public final class Button extends Item {

  public Button (String label, String text, int interactionMode, PropertyBag look) {
    // Only a non-zero interactionMode lets it take the focus and be pressed.
    super (label, text, interactionMode, look);
  }
}
