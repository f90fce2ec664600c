package unnamed;

/**
 * Displays a list of items.
 * 
 * 
 */
public class FormScreen extends Controller {

  public FormScreen(String label, PropertyBag look) {
      this(label, null, look);
  }

  private FormScreen(String type, Element[] irList, PropertyBag look) {
      super(type, look, true);
  }

  /**
   * Appends an element to the form and returns its index.
   */
  public final int append(Element r, PropertyBag look) {
    // The element gets its owning screen before it is added; the returned index is its position in
    // the list.
    r.screen = this;
    items.add(r);
    if(needsLayout) layout();
    return items.size()-1;
  }

  protected final String getKind() {
        return "form";
    }
}
