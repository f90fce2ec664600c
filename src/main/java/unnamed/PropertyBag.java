package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Holds layout properties as key/value pairs, together with layout flags,
 * an optional background and border.
 */
public final class PropertyBag {

  
  /*
   * The name of this PropertyBag.
   */  
  public transient String name;
  
  /*
   * Shared Boolean values.
   */
  public static final Boolean trueValue = Boolean.TRUE;
  public static final Boolean falseValue = Boolean.FALSE;
 
  /*
   * The background, refreshed by notifyHandler().
   */
  public Layout background;
  
  public Painter border;
  

  private short[] keys;

  private Object[] values;

  /*
   * The font built by getFont(), cached after the first call.
   */  
  private Font cachedFont;
  
  public int layoutFlags;

  public PropertyBag() {
    this(null, 20, null, null, null, null);
  }

  public PropertyBag(
    String name,
    int layoutFlags,
    Layout background,
    Painter border,
    short[] keys,
    Object[] values
  ) {
    this.name = name;
    this.layoutFlags = layoutFlags;
    this.background = background;
    this.border = border;
    this.keys = keys;
    this.values = values;
  }

  /**
   * @param key The key to look up
   */
  public final String getString(int key) {
    if (keys == null) return null;
    
    for (int i = 0; i < keys.length; i++) {
      if (keys[i] == key) {
        Object v = values[i];
        if (v != null) return v.toString();
        return null;
      }
    }
    return null;
  }

  /**
   * @param key The key to look up
   */
  public final Object getObject (int key) {
    if (keys == null) return null;
    
    for (int i = 0; i < keys.length; i++) {
      if (keys[i] == key) {
        return values[i];
      }
    }
    return null;
  } 
  
  /**
   * Values are cast directly, so a key holding anything other than Color or Integer throws
   * ClassCastException.
   */
  public final Integer getInteger(int key) {
    if (keys == null) return null;

    for (int i = 0; i < keys.length; i++) {
      if (keys[i] == key) {
        Object v = values[i];

        /*
         * A Color resolves to an Integer, which is cached on the Color.
         */
        if (v instanceof Color) {

          Color lookup = (Color) v;
          // The resolved value is cached on the Color the first time, so later changes to what
          // resolve() returns are not seen.
          if (lookup.cachedInteger == null) lookup.cachedInteger = new Integer (lookup.resolve());
          
          return lookup.cachedInteger;
          
        } else {
          return (Integer) v;          
        }
      }
    }
    return null;
  }

  
  /**
   * Returns the Color stored under key -17; the argument is not used.
   */
  public final Color getColorObject(int key) {

    if (keys == null) return null;

    for (int i = 0; i < keys.length; i++) {
      if (keys[i] == -17) {
        return (Color)values[i];
      }
    }
    return null;
  }
  
  /**
   * @param key The key to look up
   */
  public final Boolean getBoolean (int key) {
    if (keys == null) return null;

    for (int i = 0; i < keys.length; i++) {
      if (keys[i] == key) {
        return (Boolean) this.values[i];
      }
    }
    return null;
  }

  
  public final void notifyHandler() {
    if (this.background != null) {
      this.background.refresh();
    }
  }

  /*
   * The resolved Color under key -17, or 0 if there is none.
   */
  public final int getColor() {
    
    Color i = this.getColorObject (-17);
    if (i != null) return i.resolve();

    return 0;
  }

  /**
   * Builds the font from the style (-14), size (-15) and face (-16) entries.
   * The font is cached after the first call.
   */  
  public final Font getFont() {
    // Nothing is cached when none of style, size or face is set, so the lookup is repeated and
    // null is returned each time.
    if (this.cachedFont == null) {

      boolean styleOn = false;
      int style = 0;
      Integer styleFlags = getInteger (-14);
      if (styleFlags != null) {
        style = styleFlags.intValue ();
        styleOn = true;
      }

      boolean sizeOn = false;
      int size = 0;

      Length length = null;
      Object o = getObject (-15);
      
      // A Length under -15 leaves sizeOn false. Such a font is only built when a style or face
      // entry is also present.
      if (o instanceof Length)
        length = (Length)o; 
      else {
        Integer s = getInteger (-15);
        if (s != null) {
          size = s.intValue ();
          sizeOn = true;
        }
      }

      boolean faceOn = false;
      int face = 0;
      Integer f = getInteger (-16);
      if (f != null) {
        face = f.intValue ();
        faceOn = true;
      }

      if (styleOn || sizeOn || faceOn) {
        if (length != null) {
          
          if (length.relative) {
            // A relative Length is resolved against 100. For example, 80 gives SIZE_SMALL, 100
            // gives SIZE_MEDIUM and 120 gives SIZE_LARGE.
            if (length.resolve(0x64) < 0x64) size = Font.SIZE_SMALL;      // font - 1em
            else if (length.resolve(0x64) == 0x64) size = Font.SIZE_MEDIUM; // font inherited
            else size = Font.SIZE_LARGE;                                  // font + 1em 
          }         
          
          else {

            // pick the font size whose height is closest to the absolute size
            int sz = length.resolve(0x64);
            // For example, an absolute 14 with font heights 12, 15 and 18 gives sm=2 and md=1, so
            // medium is kept. On ties medium wins.
            int md = Math.abs (Font.getFont(face, style, Font.SIZE_MEDIUM).getHeight() - sz);
            int sm = Math.abs (Font.getFont(face, style, Font.SIZE_SMALL).getHeight() - sz);
            
            // When small is closer than medium, large is never checked.
            if (sm < md) size = Font.SIZE_SMALL;
            else {
              int lg = Math.abs (Font.getFont(face, style, Font.SIZE_LARGE).getHeight() - sz);
              if (lg < md) size = Font.SIZE_LARGE;
            }
          }
          
          this.cachedFont = Font.getFont (face, style, size);
        } else {
          this.cachedFont = Font.getFont (face, style, size);
        }  
      }
    } // if
    return this.cachedFont;    
  }

  
  private int resolveIndent (Length g, int m) {

    Length l;

    // The Length and side arguments are ignored, so all four indents return the same value.
    if ((l = (Length) getObject (32714)) != null) {

      return l.resolve (m);
    }
    return 0;
  }
  
  /**
   * The indents all resolve the Length stored under key 32714, or 0.
   */
  public final int getIndentTop(int m) {
    return this.resolveIndent(null, m);
  }

  public final int getIndentLeft(int m) {
    return this.resolveIndent(null, m);
  }

  public final int getIndentRight(int m) {
    return this.resolveIndent(null, m);
  }

  public final int getIndentBottom(int m) {
    return this.resolveIndent(null, m);
  }


  /*
   * Resolves the given Length, or the one under key -6 if it is null;
   * 1 if there is none.
   */
  private int getSizeOrDefault(Length l, int m) {
    if (l == null) {
      // Top, right and the gaps always use key -6. Left and bottom fall back to -6 only when -8 or
      // -10 is missing.
      l = (Length) this.getObject (-6);
    }    
    if (l != null)
      return l.resolve (m);
    
    return 1;
  }

  
  public final int getPadTop(int m) {
    
    return getSizeOrDefault(null, m);
  }

  public final int getPadLeft(int m) {

    return getSizeOrDefault ((Length) this
      .getObject(-8), m);
  }

  public final int getPadRight(int m) {
    
    return getSizeOrDefault(null, m);
  }

  public final int getPadBottom(int m) {

    return getSizeOrDefault ((Length) this
      .getObject(-10), m);
  }

    
  public final int getGapX(int m) {
    
      return getSizeOrDefault(null, m);
    }

  public final int getGapY(int m) {

    return getSizeOrDefault(null, m);
  }

}
