/*
 * Holds the application's shared objects, a table of named styles built once at class load, a
 * lazily created image cache, and the selector lookup that picks a style for an element. The
 * static initializer runs initStyles first, so the default style exists before the fallback alias
 * and the focused style are set. resolveStyle builds selector strings from an element's name and
 * its parent and grandparent names, and tries them from most to least specific against the
 * registry. If none match it falls back to the bare name and then the default style, and it stores
 * compound results back into the registry so repeated lookups hit on the first try. loadImage
 * serves an image from the cache when one is there, and stores a newly loaded image only when
 * caching is requested.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

public final class Constants {

    private static Layout layoutCache = null;

    private static Painter painter = null;

    public static PropertyBag defaultStyle;

    private static PropertyBag browserTextBoldItalic;

    private static PropertyBag browserTextBold;

    private static PropertyBag browserTextItalic;

    public static PropertyBag menuBar;

    public static PropertyBag title;

    private static PropertyBag browserOption;

    private static PropertyBag browserOptionItem;

    private static PropertyBag browser;

    private static PropertyBag rssDescriptionAlert;

    private static PropertyBag browserText;

    private static PropertyBag browserChoiceGroupExclusive;

    public static PropertyBag helpScreenTextItem;

    public static PropertyBag mainMenuForm;

    private static PropertyBag browserRadio;

    private static PropertyBag browserTextCode;

    private static PropertyBag browserChoiceGroupMultiple;

    private static PropertyBag browserCheckbox;

    private static PropertyBag leftCommandPressed;

    private static PropertyBag rightCommandPressed;

    private static PropertyBag browserLinkFocus;

    private static PropertyBag browserInputFocus;

    private static PropertyBag browserChoiceGroupPopupFocused;

    private static PropertyBag mainMenuItem1Focused;

    private static PropertyBag mainMenuItem2Focused;

    private static PropertyBag mainMenuItem3Focused;

    private static PropertyBag browserChoiceGroupPopup;

    public static PropertyBag leftCommand;

    public static PropertyBag mainMenuItem3;

    private static PropertyBag browserInput;

    private static PropertyBag browserLink;

    public static PropertyBag mainMenuItem2;

    /**
     * Created on the first loadImage call that asks for caching and null until then, which
     * loadImage checks before every lookup.
     */
    private static Hashtable imageCache;

    /**
     * Maps style names, and later resolved selector strings, to styles: initStyles fills it and
     * resolveStyle adds one entry for each distinct compound selector it resolves.
     */
    private static Hashtable styleRegistry = new Hashtable(34);

    public static PropertyBag mainMenuItem1;

    public static PropertyBag rightCommand;

    /**
     * Refers to the same object as defaultStyle once initStyles has run.
     */
    public static PropertyBag fallbackStyle;

    /**
     * Built here and never put in styleRegistry, so no name or selector lookup returns it.
     */
    public static PropertyBag focusedStyle;

    public static Controller mainController;

    public static GameCanvas2 dispatcher;

    public static RepaintThread repaintThread;

    public final static MenuCommand okCommand;

    static {
        // Must come first: defaultStyle stays null until initStyles assigns it, and the fallback
        // alias on the next line would otherwise capture null.
        initStyles();
        fallbackStyle = defaultStyle;
        focusedStyle = new PropertyBag("focused", 0, new Paint(0), null,
                new short[]{-17},
                new Object[]{new Color(0xffffff, false)});
        okCommand = new MenuCommand("OK", Command.OK, 2);
        new MenuCommand("Cancella", Command.CANCEL, 3);
    }

    private Constants() {
    }

    /**
     * Creates every named style and registers it under its name. A style whose value array holds
     * another style (a pressed or focused variant) is built after that style, because the array
     * takes the field's current reference and would hold null if the two constructions were
     * swapped.
     */
    private static final void initStyles() {
        defaultStyle = new PropertyBag("default",
                0, null, null,
                new short[0],
                new Object[0]);
        // Each call here passes a short array and an Object array of the same length; the numeric
        // keys are used as they stand.
        browserTextBoldItalic = new PropertyBag("browsertextbolditalic",
                0, null, null,
                new short[]{209, -14},
                new Object[]{PropertyBag.falseValue, new Integer(3)});
        browserTextBold = new PropertyBag("browsertextbold",
                0, null, null,
                new short[]{209, -14, -17},
                new Object[]{PropertyBag.falseValue, new Integer(1), new Color(0x0, false)});
        browserTextItalic = new PropertyBag("browsertextitalic",
                0, null, null,
                new short[]{209, -14},
                new Object[]{PropertyBag.falseValue, new Integer(2)});
        menuBar = new PropertyBag("menubar",
                0, new BackgroundImage(0xffffff, "/tbb.jpg", 17, 0, 0), null,
                new short[]{341},
                new Object[]{new Integer(17)});
        title = new PropertyBag("title",
                2048, new BackgroundImage(0xffffff, "/tbh.png", 17, 0, 0), null,
                new short[]{-14, -15, -6, 32714, 144, 341},
                new Object[]{new Integer(0), new Integer(8), new Length(0, false), new Length(0, false), new Length(39, false), new Integer(17)});
        browserOption = new PropertyBag("browseroption",
                2049, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        browserOptionItem = new PropertyBag("browseroptionitem",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        browser = new PropertyBag("browser",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        rssDescriptionAlert = new PropertyBag("rssdescriptionalert",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        browserText = new PropertyBag("browsertext",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        browserChoiceGroupExclusive = new PropertyBag("browserchoicegroupexclusive",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        helpScreenTextItem = new PropertyBag("helpscreentextitem",
                51, new Indicator(0xfffc60, 13, 13), new Border(0x9a6100, 1, 16, 16),
                new short[]{-16, -14, -17, -15, 32714, -6},
                new Object[]{new Integer(0), new Integer(0), new Color(0x0, false), new Integer(8), new Length(5, false), new Length(5, false)});
        mainMenuForm = new PropertyBag("mainmenuform",
                2099, new Backdrop(0xffffff, "/hgp.png", 3, 17, 0, 0, true, 0, 0), null,
                new short[]{-6, 52, 54, 53, 341},
                new Object[]{new Length(0, false), "/hop.png", new Integer(0), new Integer(271), new Integer(17)});
        browserRadio = new PropertyBag("browserradio",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        browserTextCode = new PropertyBag("browsertextcode",
                0, null, null,
                new short[]{209, -16},
                new Object[]{PropertyBag.falseValue, new Integer(32)});
        browserChoiceGroupMultiple = new PropertyBag("browserchoicegroupmultiple",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        browserCheckbox = new PropertyBag("browsercheckbox",
                0, null, null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        // The two pressed command styles carry identical keys and values; only their names differ.
        leftCommandPressed = new PropertyBag("leftcommandpressed",
                2099, new Sprite2("/btnp.png"), null,
                new short[]{-17, -15, 150, 253, -6, 32714},
                new Object[]{new Color(0xffffff, false), new Integer(8), PropertyBag.falseValue, PropertyBag.trueValue, new Length(3, false), new Length(3, false)});
        rightCommandPressed = new PropertyBag("rightcommandpressed",
                2099, new Sprite2("/btnp.png"), null,
                new short[]{-17, -15, 150, 253, -6, 32714},
                new Object[]{new Color(0xffffff, false), new Integer(8), PropertyBag.falseValue, PropertyBag.trueValue, new Length(3, false), new Length(3, false)});
        browserLinkFocus = new PropertyBag("browserlinkfoc",
                0, null, null,
                new short[]{209, -10, -8, -14, -17},
                new Object[]{PropertyBag.falseValue, new Length(1, false), new Length(1, false), new Integer(1), new Color(0xff0000, false)});
        browserInputFocus = new PropertyBag("browserinputfoc",
                2049, null, new Border(0x142850, 2, 10, 10),
                new short[]{-6, 209},
                new Object[]{new Length(1, false), PropertyBag.falseValue});
        browserChoiceGroupPopupFocused = new PropertyBag("browserchoicegrouppopupfocused",
                0, new Paint(new Color(0xc0c0c0, false)), null,
                new short[]{209},
                new Object[]{PropertyBag.falseValue});
        // The three focused menu item styles differ only in image path and the first Length value
        // (108, 54 and 56), matching their unfocused counterparts further down.
        mainMenuItem1Focused = new PropertyBag("mainmenuitem1focused",
                3, new BackgroundImage(-1, "/btn0sn.png", 3, 0, 0), null,
                new short[]{144, 58},
                new Object[]{new Length(108, false), new Length(234, false)});
        mainMenuItem2Focused = new PropertyBag("mainmenuitem2focused",
                3, new BackgroundImage(-1, "/btn1sn.png", 3, 0, 0), null,
                new short[]{144, 58},
                new Object[]{new Length(54, false), new Length(234, false)});
        mainMenuItem3Focused = new PropertyBag("mainmenuitem3focused",
                3, new BackgroundImage(-1, "/btn2sn.png", 3, 0, 0), null,
                new short[]{144, 58},
                new Object[]{new Length(56, false), new Length(234, false)});
        browserChoiceGroupPopup = new PropertyBag("browserchoicegrouppopup",
                0, new Paint(new Color(0xffffff, false)), null,
                new short[]{209, 1},
                new Object[]{PropertyBag.falseValue, browserChoiceGroupPopupFocused});
        leftCommand = new PropertyBag("leftcommand",
                2099, new Sprite2("/btnn.png"), null,
                new short[]{-17, -15, 150, 253, -6, 32714, 292},
                new Object[]{new Color(0xffffff, false), new Integer(8), PropertyBag.falseValue, PropertyBag.trueValue, new Length(3, false), new Length(3, false), leftCommandPressed});
        mainMenuItem3 = new PropertyBag("mainmenuitem3",
                3, new BackgroundImage(-1, "/btn2nn.png", 3, 0, 0), null,
                new short[]{144, 58, 1},
                new Object[]{new Length(56, false), new Length(234, false), mainMenuItem3Focused});
        browserInput = new PropertyBag("browserinput",
                2049, null, new Border(0x1e5556, 1, 10, 10),
                new short[]{209, -6, 1},
                new Object[]{PropertyBag.falseValue, new Length(2, false), browserInputFocus});
        browserLink = new PropertyBag("browserlink",
                0, null, null,
                new short[]{209, -10, -8, -14, -17, 1},
                new Object[]{PropertyBag.falseValue, new Length(1, false), new Length(1, false), new Integer(1), new Color(255, false), browserLinkFocus});
        mainMenuItem2 = new PropertyBag("mainmenuitem2",
                3, new BackgroundImage(-1, "/btn1nn.png", 3, 0, 0), null,
                new short[]{144, 58, 1},
                new Object[]{new Length(54, false), new Length(234, false), mainMenuItem2Focused});
        mainMenuItem1 = new PropertyBag("mainmenuitem1",
                3, new BackgroundImage(-1, "/btn0nn.png", 3, 0, 0), null,
                new short[]{144, 58, 1},
                new Object[]{new Length(108, false), new Length(234, false), mainMenuItem1Focused});
        // Same entries as leftCommand, with the reference to the pressed style listed first
        // instead of last.
        rightCommand = new PropertyBag("rightcommand",
                2099, new Sprite2("/btnn.png"), null,
                new short[]{292, -17, -15, 150, 253, -6, 32714},
                new Object[]{rightCommandPressed, new Color(0xffffff, false), new Integer(8), PropertyBag.falseValue, PropertyBag.trueValue, new Length(3, false), new Length(3, false)});
        // Each key repeats the name string passed to that style's constructor, so resolveStyle's
        // bare-name lookup finds the style; a mismatched key would leave the style reachable only
        // through its static field. The default style is registered too.
        styleRegistry.put("browsertextbolditalic", browserTextBoldItalic);
        styleRegistry.put("browsertextbold", browserTextBold);
        styleRegistry.put("browsertextitalic", browserTextItalic);
        styleRegistry.put("menubar", menuBar);
        styleRegistry.put("title", title);
        styleRegistry.put("browseroption", browserOption);
        styleRegistry.put("browseroptionitem", browserOptionItem);
        styleRegistry.put("browser", browser);
        styleRegistry.put("rssdescriptionalert", rssDescriptionAlert);
        styleRegistry.put("browsertext", browserText);
        styleRegistry.put("browserchoicegroupexclusive", browserChoiceGroupExclusive);
        styleRegistry.put("helpscreentextitem", helpScreenTextItem);
        styleRegistry.put("mainmenuform", mainMenuForm);
        styleRegistry.put("browserradio", browserRadio);
        styleRegistry.put("default", defaultStyle);
        styleRegistry.put("browsertextcode", browserTextCode);
        styleRegistry.put("browserchoicegroupmultiple", browserChoiceGroupMultiple);
        styleRegistry.put("browsercheckbox", browserCheckbox);
        styleRegistry.put("leftcommandpressed", leftCommandPressed);
        styleRegistry.put("rightcommandpressed", rightCommandPressed);
        styleRegistry.put("browserlinkfoc", browserLinkFocus);
        styleRegistry.put("browserinputfoc", browserInputFocus);
        styleRegistry.put("browserchoicegrouppopupfocused", browserChoiceGroupPopupFocused);
        styleRegistry.put("mainmenuitem1focused", mainMenuItem1Focused);
        styleRegistry.put("mainmenuitem2focused", mainMenuItem2Focused);
        styleRegistry.put("mainmenuitem3focused", mainMenuItem3Focused);
        styleRegistry.put("browserchoicegrouppopup", browserChoiceGroupPopup);
        styleRegistry.put("leftcommand", leftCommand);
        styleRegistry.put("mainmenuitem3", mainMenuItem3);
        styleRegistry.put("browserinput", browserInput);
        styleRegistry.put("browserlink", browserLink);
        styleRegistry.put("mainmenuitem2", mainMenuItem2);
        styleRegistry.put("mainmenuitem1", mainMenuItem1);
        styleRegistry.put("rightcommand", rightCommand);

    }

    /**
     * Returns the cached image whenever one is stored under name, whatever the cache flag says;
     * otherwise loads it with Image.createImage, which throws IOException when the resource cannot
     * be read. Only a true flag stores the new image, so a name never cached is reloaded on every
     * call.
     */
    public static Image loadImage(String name, boolean cache) throws IOException {
        Image image;
        if (imageCache != null && (image = (Image)imageCache.get(name)) != null) {
            return image;
        }
        image = Image.createImage(name);
        if (cache) {
            if (imageCache == null) {
                imageCache = new Hashtable();
            }
            imageCache.put(name, image);
        }
        return image;
    }

    /**
     * Picks the most specific registered style for an element; a root element with no parent gets
     * defaultStyle. Example: name mainmenuitem1 under parent mainmenuform with no grandparent
     * tries mainmenuform>mainmenuitem1, then mainmenuform mainmenuitem1, then the bare name, which
     * hits mainMenuItem1; that result is then stored under mainmenuform>mainmenuitem1.
     */
    public static PropertyBag resolveStyle(Element element) {
        if (element.parent == null)
        {
            return defaultStyle;
        }
        String name = element.name;
        String parentName = element.parent.name;
        String looser, grandparentName;
        PropertyBag style = null;
        String selector;
        // StringBuffer.append writes the text null for a null string, so an unnamed element or
        // parent still yields a selector instead of failing.
        StringBuffer sb = new StringBuffer();
        sb.append(parentName);
        // Two-level case: an exact parent>name entry returns at once without being stored again;
        // otherwise only the space-joined form is tried before the bare-name fallback.
        if (element.grandparent == null)
        {
            sb.append('>');
            sb.append(name);
            selector = sb.toString();
            PropertyBag pb = (PropertyBag)styleRegistry.get(selector);
            if (pb != null)
                return pb;
            style = (PropertyBag)styleRegistry.get(new StringBuffer().append(parentName).append(" ").append(name).toString());
        } else
        if (element.grandparent.grandparent == null)
        {
            // An unnamed grandparent is identified by its type name instead.
            if ((grandparentName = element.grandparent.name) == null)
                grandparentName = element.grandparent.getTypeName();
            // The full selector puts the parent before the grandparent: parent p, grandparent g
            // and name n give p>g>n.
            sb.append('>');
            sb.append(grandparentName);
            sb.append('>');
            sb.append(name);
            selector = sb.toString();
            PropertyBag pb = (PropertyBag)styleRegistry.get(selector);
            if (pb != null)
                return pb;
            // fall back through progressively looser selectors
            looser = (new StringBuffer()).append(parentName).append(" ").append(name).toString();
            // The looser forms are tried in the order p n, p*n, g>n, g n, and the first hit ends
            // the chain.
            style = (PropertyBag)styleRegistry.get(looser);
            if (style == null)
            {
                looser = new StringBuffer().append(parentName).append("*").append(name).toString();
                style = (PropertyBag)styleRegistry.get(looser);
                if (style == null)
                {
                    looser = new StringBuffer().append(grandparentName).append(">").append(name).toString();
                    style = (PropertyBag)styleRegistry.get(looser);
                    if (style == null)
                    {
                        looser = new StringBuffer().append(grandparentName).append(" ").append(name).toString();
                        style = (PropertyBag)styleRegistry.get(looser);
                    }
                }
            }
        } else
        {
            // Elements with a great-grandparent skip compound selectors entirely, match only by
            // bare name or the default, and get no cached entry.
            selector = null;
        }

        if (style == null)
        {
            // The null check is needed because Hashtable.get throws NullPointerException on a null
            // key.
            if(name != null)
                style = (PropertyBag)styleRegistry.get(name);
            if(style == null)
                style = defaultStyle;
        }
        // Once defaultStyle is set, style cannot be null here, so every resolved compound selector
        // is stored, including one that fell back to the default. Later calls then match it on the
        // first lookup, and the cached entry keeps winning over the looser and bare-name lookups
        // from then on.
        if (selector != null && style != null)
        {
            // remember the result under the full selector for later lookups
            styleRegistry.put(selector, style);
        }
        return style;
    }

    /**
     * Looks the controller up by its name alone, with no selector building or caching; a name with
     * no entry gets defaultStyle, and a null name makes Hashtable.get throw NullPointerException.
     */
    public static PropertyBag resolveStyle(Controller controller) {
        final PropertyBag style;
        if ((style = (PropertyBag)styleRegistry.get(controller.name)) == null) {
            return defaultStyle;
        }
        return style;
    }

}
