package unnamed;

/**
 * Something GameCanvas2 can show: a BaseScreen painted on the canvas, or a canvas of its own.
 */
public interface Page {

  /**
   * Gets the new width and height; a Controller answers with a fresh layout.
   */
  public void sizeChanged (int w, int h);
}
