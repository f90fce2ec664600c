/*
 * Command subclass that keeps its own copies of label, long label, type and priority and defines
 * value equality on them.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 *
 * The command class is used for any buttonclick
 */
public final class MenuCommand extends Command
{
  private String label;
  private String longLabel;
  private int commandType;
  private int priority;

  public MenuCommand(String label, int type, int priority)
  {
    this(label, label, type, priority, null);
  }

  private MenuCommand(String label, String longLabel, int commandType, int priority, PropertyBag look)
  {
    super(label, longLabel, commandType, priority);
    this.label = label;
    this.longLabel = longLabel;
    this.commandType = commandType;
    this.priority = priority;
  }

  public final String getLabel()
  {
    return label;
  }

  public final String getLongLabel()
  {
    return longLabel;
  }

  public final int getCommandType()
  {
    return commandType;
  }

  public final int getPriority()
  {
    return priority;
  }

  public final boolean equals(Object o)
  {
    if(!(o instanceof MenuCommand))
    {
      return false;
    }
    MenuCommand cmd = (MenuCommand)o;
    // Equality uses priority, type and label only, so two commands that differ just in long label
    // are equal.
    return cmd.priority == priority && cmd.commandType == commandType && cmd.label.equals(label);
  }

  public final int hashCode()
  {
    // Shift binds tighter than |, so this is label hash OR priority OR (type shifted left by 3).
    // With priority 1 and type 4 that ORs 33 into the label hash, and equal commands give equal
    // hashes.
    return label.hashCode()|priority|commandType<<3;
  }
}
