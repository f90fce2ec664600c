package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An item that shows an icon next to, above or below its text.
 */
public class IconItem extends Item
{
  private Image icon;
  private int iconX;
  private int iconY;

  /**
   * True if the text string is to be laid out (default). If this is false, then
   * the text string is not to be laid out.
   */
  private boolean layoutText = true;

  /**
   * The dimensions of the icon. valid when icon is non- null
   */
  private int iconWidth;
  private int iconHeight;

  /**
   * Side of the text on which the icon sits
   * (Graphics.LEFT, Graphics.RIGHT, Graphics.TOP or Graphics.BOTTOM)
   * (default is Graphics.LEFT)
   */
  private int alignment = Graphics.LEFT;

  /**
   * Our offset from the top of the drawing area. The icon or text may be
   * lowered from the top of the drawing area. 
   */
  private int iconOffset;
  
  public IconItem(String text, Image icon)
  {
    this(null, text, icon, null);
  }
  
  public IconItem(String text, Image icon, PropertyBag look)
  {
    this(null, text, icon, look);
  }
  
  public IconItem(String type, String text, Image icon, PropertyBag look)
  {
    super(null, text, 3, look);
    if(icon != null)
    {
      setIcon(icon);
    }
  }

  protected String getKind()
  {
    return "icon";
  }
  

  /**
   * 
   * Lays out the icon item
   * 
   */
  protected void layoutItem(int firstLineWidth, int lineWidth, int maxHeight)
  {
    if(icon == null)
    {
      if(layoutText)
      {
        super.layoutItem(firstLineWidth, lineWidth, maxHeight);
        iconOffset = 0;
      }else
      {
        width = 0;
        height = 0;
      }
      return;
    }
    int offset = 0;
    int w = icon.getWidth();
    int h = icon.getHeight();
    iconWidth = w;
    iconHeight = h;
    // Top or bottom alignment stacks the icon with the text; left and right place it beside the
    // text.
    if(alignment != Graphics.LEFT && alignment != Graphics.RIGHT)
    {
      //icon above or below the text
      iconHeight = h += verticalPadding;
      if(layoutText)
      {
        super.layoutItem(firstLineWidth, lineWidth, maxHeight);
      }else
      {
        height = 0;
        width = 0;
      }
      height += h;
      if(w > width) { width = w; }
    }else
    {
      // The icon plus horizontal padding is reserved out of the available width before the text is
      // laid out.
      iconWidth = w += horizontalPadding;
      firstLineWidth -= iconWidth;
      lineWidth -= iconWidth;
      if(layoutText)
      {
        // If reserving the icon would leave no line width, the text keeps its original width.
        if(lineWidth <= 0)
        {
          lineWidth += iconWidth;
        }
        super.layoutItem(firstLineWidth, lineWidth, maxHeight);
      }else
      {
        width = 0;
        height = h;
      }
      // The item's own TOP/BOTTOM attribute bits decide vertical alignment; both or neither means
      // centred.
      int vertical = attribute & (Graphics.TOP | Graphics.BOTTOM);
      if(h > height)
      {
        // When the icon is taller, the text is shifted down by iconOffset; for an icon 30 high
        // beside text 20 high, centred gives 5.
        if(vertical == (Graphics.TOP | Graphics.BOTTOM) || vertical == 0)
        {
          iconOffset = (h-height)/2;
        }else if(vertical == Graphics.BOTTOM)
        {
          iconOffset = h - height;
        }else //top
        {
          iconOffset = 0;
        }
        height = h;
      }else
      {
        iconOffset = 0;
        // When the text is taller, the icon itself is shifted instead by offset.
        if(height > h)
        {
          if(vertical == (Graphics.TOP | Graphics.BOTTOM) || vertical == 0)
          {
            offset = (height-h)/2;
          }else if(vertical == Graphics.BOTTOM)
          {
            offset = height-h;
          }
        }
      }
      if(rightToLeft && alignment == Graphics.RIGHT)
      {
        width = firstLineWidth;
      }
      width += w;
    }
    int left = 0;
    int top = offset;
    // A right aligned icon sits after the text area, at the reduced first line width.
    if(alignment == Graphics.RIGHT)
    {
      left = firstLineWidth;
    }else if(alignment != Graphics.LEFT)
    {
      if(rightToLeft)
      {
        left = (lineWidth-w)>>1;
      }else //ltr
      {
        left = (width-w)>>1;
      }
      if(alignment == Graphics.BOTTOM)
      {
        top += height - h;
      }
    }
    iconX = left;
    iconY = top;
  }

  /**
   * Paints the item contents. The icon is painted at the location. The string
   * contents are painted to where it was laid out.
   */
  public void paintItem(int transX, int transY, int leftBorder, int rightBorder, Graphics g)
  {
    if(icon != null)
    {
      // The icon is drawn first; the text origin is then moved past it according to alignment.
      g.drawImage(icon, transX+iconX, transY+iconY, Graphics.LEFT|Graphics.TOP);
      
      switch(alignment)
      {
      case Graphics.LEFT:
        transX += iconWidth;
        leftBorder += iconWidth;
        transY += iconOffset;
        break;
      case Graphics.RIGHT:
        rightBorder -= iconWidth;
        transY += iconOffset;
        break;
      case Graphics.TOP:
        transY += iconHeight;
        break;
      }
    }
    if(layoutText)
    {
      super.paintItem(transX, transY, leftBorder, rightBorder, g);
    }
  }
  
  public void setLook(PropertyBag look)
  {
    super.setLook(look);
  }
  
  public void setLook(PropertyBag look, boolean change)
  {
    super.setLook(look, change);
  }
  
  /**
   * Sets up the icon. Lays the item out again when the icon size changed.
   *
   * @param image the new icon
   */
  public final void setIcon(Image image)
  {
    // Same-size icons only need a repaint, and only when attached; a different size forces a
    // relayout.
    if(image != icon)
    {
      icon = image;
      if(!isLaidOut() || image == null || (iconWidth == image.getWidth() && iconHeight == image.getHeight()))
      {
        if(attached)
        {
          repaint();
        }
      }else
      {
        relayout();
      }
    }
  }
  
  public final void reset(int type)
  {
    alignment = Graphics.LEFT;
    invalidate(false);
  }
  
}
