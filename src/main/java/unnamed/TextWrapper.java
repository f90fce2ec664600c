package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Text layout helpers: wraps text into lines, cuts strings down to a width
 * and classifies positions on the border of a width x height area.
 */

public class TextWrapper {
  
  public TimerState timer;
  
  /**
  * Width of the area used by classify().
  */
  int width;
  
  /**
  * Height of the area used by classify().
  */  
  int height;
  
  /**
  * Constructs the helper for an area of the given size.
  */
  public TextWrapper (int width, int height) {
    super();
    this.height = height;
    this.width = width;
    
    this.timer = new TimerState();
    
  }
  
  public TextWrapper () {
    super();
  }
  
  /**
   * Returns a code for a point on the area's border, or -1 for an inner point. Each branch is
   * tested first, so a top-edge point at x == width gives 15, never 20.
   */
  int classify (Point position) {
    int code = -1;
    
    // top edge
    if (position.y == 0) {
      if (position.x == 0) {
        code = 10; 
      } else {
        code = 15;        
      }
    }
    
    // right edge
    else if (position.x == this.width) {
      if (position.y == 0) {
        code = 20;
      } else {
        code = 25;
      }
    }
    
    // bottom edge
    else if (position.y == this.height) {
      if (position.x == this.width) {
        code = 30;
      } else {
        code = 35;
      }
    }
    
    // left edge
    else if (position.x == 0) {
      if (position.y == this.height) {
        code = 40;
      } else {
        code = 45;
      }
    }
    
    return code;
  }
  
  /**
   * Lines go to the sink, the first line up to width first and later ones up to remainder. No more
   * than limit lines are added in total.
   */
  public static void wrapText (
    String text,
    Font font,
    int first,
    int remainder,
    TextSink sink,
    int limit
  ) {
    int max = limit - 1;
    char[] chars = text.toCharArray();
    int start = 0;
    int space = -1;
    int space_width = 0;
    int sum = 0;
    int width = first;

    for (int i = 0; i < chars.length; i++) {
      char c = chars[i];
      // The width is added before the checks, so sum already includes c when the line-full test
      // runs.
      sum += font.charWidth (c);

      // linebreak
      if (c == '\n') {
        sink.addLine (new String (chars, start, i - start));
        space = -1;
        start = i + 1;
        sum = 0;
        width = remainder;
        continue;
      }

      // line is full
      if (sum >= width && i > 0) {

        // last allowed line: take the rest up to here and stop
        if (sink.lineCount == max) {
          sink.addLine (new String (chars, start, i - start));
          break;
        }

        if (c == ' ' || c == '\t') {

          String s = new String (chars, start, i - start);
          if (space != -1 && font.stringWidth (s) > sum) {
            if (i > start + 1) {
              i--;
            }
            sink.addLine (new String (chars, start, space - start));
            start = space;
            sum -= space_width;
            space = i;
            space_width = sum;
          } else {
            sink.addLine (s);
            start = i + 1; // skip the whitespace
            sum = 0;
            space = -1;
          }
        } else if (space == -1) {
          sink.addLine (new String (chars, start, i - start));
          start = i;
          // The character that overflowed begins the new line, so its width starts the new sum.
          sum = font.charWidth (chars[i]);
        } else {
          sum -= space_width;
          sink.addLine (new String (chars, start, space - start));
          start = space + 1;
          space = -1;
        }

        width = remainder;
      } else if (c == ' ' || c == '\t') {
        space = i;
        space_width = sum;
      }
    } // for

    // avoid extra lines if the limit was reached
    // After the break the sink already holds limit lines, so no tail line is added.
    if (sink.lineCount != limit) {
      sink.addLine (new String (chars, start, chars.length - start));
    }
  }

  /**
   * Trims string from the end until string plus suffix fits in width. When the suffix alone is too
   * wide, only a trimmed suffix is returned.
   */
  public static String fitWithSuffix (
    String string,
    Font font,
    int width,
    String suffix
  ) {
    try {
      int w = font.stringWidth (suffix);
      int w0 = font.stringWidth (string) + w;
      
      // not enough space for the suffix at all?
      if (width < w) {
        String s0 = suffix;
        while (w > width) {
          s0 = s0.substring (0, s0.length() - 1);
          w = font.stringWidth (s0);
        }
        return s0;        
      } 

      while (w0 > width) {
        string = string.substring (0, string.length() - 1);
        w0 = font.stringWidth (string) + w;
      }

     return string + suffix;      
     
    } catch (ArrayIndexOutOfBoundsException e) {
      return "";
    } 
  }
  
  
  
}
