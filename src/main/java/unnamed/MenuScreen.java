package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A list of elements to choose from: fire or a tap on one selects it and hands the menu command
 * to the listener.
 */
public class MenuScreen extends Controller {

  /**
   * The same command for every element, so the choice is read from getSelectedItem.
   */
  public final MenuCommand menu = new MenuCommand ("", Command.SCREEN, 0);

  /**
   * The list type is that of javax.microedition.lcdui.Choice; every one is implicit here.
   */
  public MenuScreen (String title, int listType, PropertyBag look) {
    // listType is not kept.
    super (title, look, false);
  }

  protected String getKind () {
    return "menu";
  }

  public final void append (Element e) {
    items.add (e);
  }

  public final Element getSelectedItem () {
    return focusedItem;
  }

  protected final void activate (Element e) {
    invokeCommand (menu);
  }
}
