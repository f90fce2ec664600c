package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * An element with a label and a text, wrapped into lines and painted in its look's box. The look
 * gives the font (-14, -15, -16), the colour (-17), the padding, the margin and, fixed, the box's
 * height (144) and width (58); under 1 and 292 it may hold the focused and the pressed look.
 */
public class Item extends Element {

  protected String label;
  protected String text;
  protected PropertyBag look;
  protected Font font;

  /**
   * The content's size, set by layoutItem, and its offset in the box.
   */
  protected int width;
  protected int height;
  protected int relativeX;
  protected int relativeY;

  /**
   * The gaps between parts of the content, such as an icon and the text.
   */
  protected int verticalPadding;
  protected int horizontalPadding;

  /**
   * The look's layout bits.
   */
  protected int attribute;
  protected boolean rightToLeft;
  /**
   * The label line's height, 0 without a label; text lines start that far down.
   */
  protected int labelOffset;
  protected boolean attached;
  /**
   * Set by press, cleared by reset; selects the pressed look in paint.
   */
  protected boolean pressed;

  /**
   * The wrapped text, rebuilt on every layout.
   */
  private TextSink lines;
  private boolean laidOut;

  /**
   * An item with no look takes the one Constants resolves for it.
   */
  public Item (String label, String text, int interactionMode, PropertyBag look) {
    this.label = label;
    this.text = text;
    this.interactionMode = interactionMode;
    // Runs before any subclass field is set; laidOut is still false, so no relayout happens.
    setLook (look == null ? Constants.resolveStyle (this) : look);
  }

  protected String getKind () {
    return "item";
  }

  public void setLook (PropertyBag look) {
    setLook (look, true);
  }

  /**
   * With change, an item already laid out is laid out again in the new look.
   */
  public void setLook (PropertyBag look, boolean change) {
    this.look = look;
    font = look.getFont ();
    // Falls back so wrapping and painting never get a null font.
    if (font == null) font = Font.getDefaultFont ();
    attribute = look.layoutFlags;
    horizontalPadding = look.getGapX (0);
    verticalPadding = look.getGapY (0);
    // A new look can change sizes, so the whole screen is laid out again.
    if (change && isLaidOut ()) relayout ();
  }

  public final void setText (String text) {
    this.text = text;
    // Only an item already laid out makes the screen lay out now; otherwise the next layout picks
    // up the text.
    invalidate (isLaidOut ());
  }

  public final boolean isLaidOut () {
    return laidOut;
  }

  /**
   * Marks the layout as stale; with now, the screen is laid out at once.
   */
  public final void invalidate (boolean now) {
    laidOut = false;
    if (now) relayout ();
  }

  public final void relayout () {
    // Without a screen, as before the first layout, nothing happens.
    if (screen != null) screen.layout ();
  }

  /**
   * Layout bit 1 centres the box in the column and the content in the box; bit 2 centres the
   * content vertically.
   */
  final int layout (int y, int w) {
    PropertyBag l = look;
    // The left indent serves as the margin on all four sides.
    int margin = l.getIndentLeft (w);
    int left = l.getPadLeft (w);
    int right = l.getPadRight (w);
    int top = l.getPadTop (w);
    int bottom = l.getPadBottom (w);
    Length fixedWidth = (Length) l.getObject (58);
    Length fixedHeight = (Length) l.getObject (144);
    // With w 240, margin 4 and no fixed width the box is 232; padding of 6 on each side leaves 220
    // for the content.
    boxWidth = fixedWidth != null ? fixedWidth.resolve (w) : w - 2 * margin;
    int content = boxWidth - left - right;
    // Both line widths are the content width; the height limit is the screen less the vertical
    // padding.
    layoutItem (content, content, GameCanvas2.getScreenHeight () - top - bottom);
    // A fixed height resolves against the column width, not the screen height.
    boxHeight = fixedHeight != null ? fixedHeight.resolve (w) : height + top + bottom;
    boolean centred = (attribute & Graphics.HCENTER) != 0;
    originX = centred ? (w - boxWidth) / 2 : margin;
    originY = y + margin;
    // Centred content ignores the left padding: box 232 and content 100 give an offset of 66.
    relativeX = centred ? (boxWidth - width) / 2 : left;
    relativeY = (attribute & Graphics.VCENTER) != 0 ? (boxHeight - height) / 2 : top;
    attached = true;
    laidOut = true;
    onLayout ();
    // The next element starts below this one's bottom margin.
    return boxHeight + 2 * margin;
  }

  protected void onLayout () {}

  /**
   * Wraps the text into lines, the first up to firstLineWidth and the rest up to lineWidth, as
   * many as fit in maxHeight below the label.
   */
  protected void layoutItem (int firstLineWidth, int lineWidth, int maxHeight) {
    lines = new TextSink ();
    int lineHeight = font.getHeight ();
    // An empty label counts as none and takes no line.
    labelOffset = label == null || label.length () == 0 ? 0 : lineHeight;
    width = labelOffset == 0 ? 0 : font.stringWidth (label);
    if (text != null) {
      // At least one line even when the height leaves none; maxHeight 100, line height 16 and a
      // label give (100 - 16) / 16 = 5 lines.
      TextWrapper.wrapText (text, font, firstLineWidth, lineWidth, lines, Math.max (1, (maxHeight - labelOffset) / lineHeight));
    }
    for (int i = 0; i < lines.size (); i++) {
      width = Math.max (width, font.stringWidth ((String) lines.items[i]));
    }
    // The label line plus every wrapped line.
    height = labelOffset + lines.size () * lineHeight;
  }

  public final int getContentWidth () {
    return boxWidth - look.getPadLeft (boxWidth) - look.getPadRight (boxWidth);
  }

  /**
   * A pressed item paints its pressed look and a focused one its focused look, or
   * Constants.focusedStyle where it has none.
   */
  final void paint (Graphics g) {
    PropertyBag l = look;
    // Pressed wins over focused; a pressed item with no pressed look falls through to the focused
    // look.
    if (pressed && l.getObject (292) != null) l = (PropertyBag) l.getObject (292);
    else if (focused) l = l.getObject (1) != null ? (PropertyBag) l.getObject (1) : Constants.focusedStyle;
    if (l.background != null) l.background.paint (g, originX, originY, boxWidth, boxHeight);
    if (l.border != null) l.border.paint (g, originX, originY, boxWidth, boxHeight);
    // Only the colour comes from the chosen look; the font stays that of the base look.
    g.setColor (l.getColor ());
    g.setFont (font);
    paintItem (originX + relativeX, originY + relativeY, originX, originX + boxWidth, g);
  }

  /**
   * Paints the label, then the lines of text below it, from x, y.
   */
  public void paintItem (int x, int y, int leftBorder, int rightBorder, Graphics g) {
    if (labelOffset != 0) g.drawString (label, x, y, Graphics.TOP | Graphics.LEFT);
    for (int i = 0; i < lines.size (); i++) {
      g.drawString ((String) lines.items[i], x, y + labelOffset + i * font.getHeight (), Graphics.TOP | Graphics.LEFT);
    }
  }

  protected boolean handleKey (int key, int gameAction) {
    // Keys other than fire return false, so UP and DOWN reach the screen.
    return Controller.isFireKey (key, gameAction) && interactionMode != 0 && press ();
  }

  /**
   * Lets a pressed item go; true when that was the fire key.
   */
  protected boolean handleKeyRelease (int key, int gameAction) {
    // A release with no press before it is declined, so it never activates.
    if (!pressed) return false;
    reset ();
    return Controller.isFireKey (key, gameAction);
  }

  protected boolean handlePointerDown (int x, int y) {
    return interactionMode != 0 && press ();
  }

  /**
   * A tap that ends on a pressed item is let go of as a fire release; one that ends off it only
   * lets it go.
   */
  protected boolean handlePointerUp (int x, int y) {
    if (!pressed) return false;
    // A release inside the box counts as fire, so the screen activates the item.
    if (isInItemArea (x, y, null)) return handleKeyRelease (0, Canvas.FIRE);
    reset ();
    return false;
  }

  public boolean handlePointerMove (int x, int y) {
    return false;
  }

  protected final boolean press () {
    pressed = true;
    // Always true, so the caller reports the input as taken.
    repaint ();
    return true;
  }

  public final void reset () {
    pressed = false;
    repaint ();
  }
}
