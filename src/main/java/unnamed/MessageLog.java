package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/*
 * Global log that keeps the most recent messages.
 */
public final class MessageLog {

  private final Vector messages;
  
  /**
   * Created eagerly when the class loads, so getInstance() never returns null.
   */
  private static MessageLog instance = new MessageLog();
  
  private MessageLog() {
    
    // The returned font is not stored, so this call has no lasting effect on the log.
    Font.getFont (Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    this.messages = new Vector ();    
  }
  
  public static MessageLog getInstance() {
    return instance;
  }

  /** Adds a message, dropping the oldest one when 10 are kept.
   * 
   * @param s the message text
   * @param type the message type
   */
  public final void addMessage (String s, int type) {
    // Keeps no more than 10 messages, in oldest-first order. For example, the 11th add removes the
    // first message.
    if (this.messages.size() >= 10) {
      this.messages.removeElementAt (0);
    }
    this.messages.addElement (new Message (s, type));
  }            
        
}
