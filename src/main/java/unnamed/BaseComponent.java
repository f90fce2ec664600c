package unnamed;

/**
 * Base class for components placed on an Element canvas.
 * 
 * Keeps the offsets taken from the canvas and the size taken from a PropertyBag.
 */
public abstract class BaseComponent {

  /**
   * Size taken from the last applied PropertyBag.
   */
  protected int lineHeight;

  /**
   * The canvas this component is attached to.
   */
  protected transient Element canvas;

  /**
   * Horizontal offset taken from the canvas.
   */
  protected int offsetX;

  /**
   * Vertical offset taken from the canvas.
   */
  protected int offsetY;

  protected int left;

  protected int top;
  
  /**
   * The canvas is stored before onAttach runs, so the callback can already read this.canvas.
   */
  protected final void attach (
    Element canvas,
    int left,
    int top,
    int lineHeight
  ) {
    this.canvas = canvas; 
    // The arguments are passed on in the declared order. onAttach names its second and third
    // parameters top and left.
    onAttach (canvas, left, top, lineHeight);
  }
  
  /**
   * Notifies this component about the canvas it was attached to.
   */
  protected abstract void onAttach (
    Element background,
    int top,
    int left,
    int lineHeight
  );

  /**
   * Applies the given PropertyBag.
   * 
   * @param p
   *            The PropertyBag to work with. If p is null, this does nothing.
   */
  public final void setData (
    PropertyBag p
  ) {
    if (p != null) {
      applyData (p);
    }    
  }
  
  /**
   * Same as setData, for use by subclasses.
   */
  protected final void setDataProtected (PropertyBag d) {
    setData (d);
  }

  /**
   * Takes the offsets from the canvas and the size from the given bag.
   */
  protected void applyData (
    PropertyBag d
  ) {

    if (canvas != null) {
      offsetY = canvas.originY;
      offsetX = canvas.originX;
    }
    lineHeight = d.layoutFlags;
    // Passing true makes updateOffsets do nothing, so the offsets stay as read just above.
    updateOffsets (true);
  }

  /**
   * Re-reads the offsets from the canvas, unless f is true or there is no
   * canvas.
   */
  protected final void updateOffsets (
    boolean f
  ) {
    if (!f && canvas != null) {
      offsetY = canvas.originY;
      offsetX = canvas.originX;
    }
  }

  /**
   * Determines whether the given coordinates hit this component. Always false
   * here.
   */
  public boolean hitTest (
    int x,
    int y
  ) {
    return false;
  }

  
}
