package unnamed;

import javax.microedition.lcdui.Image;

/**
 * AlertScreens show a message and return to the previously shown screen when
 * the timeout runs out or a command is selected. A timeout of -2 disables the timer.
 *
 */
public final class AlertScreen extends Controller implements CommandListener2
{
  private int timeoutMs = 3000;
  private long lastActivityTime;
  
  
  private IconItem messageItem;
  
  /**
   * The screen to return to.
   */
  protected Page pendingScreen;
  
  public AlertScreen()
  {
    
  }

  protected final void prepare()
  {
    lastActivityTime = System.currentTimeMillis();

    // The title is turned into the message item once, then cleared so it is not shown a second
    // time.
    if(messageItem == null && getTitle() != null)
    {
      String text = getTitle();
      Image image = null;
      PropertyBag look = null;
      if(messageItem == null)
      {
        if(look == null) messageItem = new IconItem(text, image);
        else messageItem = new IconItem(text, image, look);
        messageItem.labelOffset = 0;
        items.add(messageItem);
      }
      messageItem.setText(text);
      setTitle(null);
    }
    Page current;
    // Remembers the screen that was showing when the alert was prepared, unless it is the alert
    // itself.
    if(pendingScreen == null && (current = Constants.dispatcher.getCurrentDisplayable()) != this
        && current != null)
    {
      pendingScreen = current;
    }
    super.prepare();
  }
  

  public final void setCommandListener(CommandListener2 listener)
  {
      if(listener == null) super.setCommandListener(this);
      else super.setCommandListener(listener);
  }
  
  protected final String getKind()
  {
      return "alert";
  }

  public final void update(long now, Event event)
  {
      super.update(now, event);
      if(messageItem != null)
      {
        messageItem.update(now, event);
      }
      // Without new activity the alert dismisses itself after timeoutMs; -2 disables this.
      if(timeoutMs != -2 && now-lastActivityTime > timeoutMs)
      {
        commandSelected(dismissCommand);
      }
  }

  /**
   * Returns to the screen that was shown before this alert.
   *
   * @param command the selected command
   */
  public final void commandSelected(MenuCommand command)
  {
    // Only the first dismissal returns to the previous screen; pendingScreen is cleared before
    // switching.
    if (pendingScreen == null)
    {
      return;
    }
    Page previous = pendingScreen;
    pendingScreen = null;
    Constants.dispatcher.setCurrent(previous);
  }
  
  public final void setLook(PropertyBag look)
  {
    super.setLook(look);
  }

  /**
    * Replaces the dismiss command; with more than one command the timer is disabled
    */
  public final void enter(MenuCommand c)
  {
      // The default dismiss command is replaced by the first added command; depth counts the added
      // commands.
      super.exit(dismissCommand);
      super.enter(c);
      depth++;
      if(depth > 1) timeoutMs = -2;
  }
  
  public final void exit(MenuCommand c)
  {
    super.exit(c);
    depth--;
    // Once the last added command is removed, the default dismiss command is restored.
    if(depth == 0)super.enter(dismissCommand);
  }
  
  private static MenuCommand dismissCommand = Constants.okCommand;
  private int depth;
}
