/*
 * Callback that receives the MenuCommand a user selected on a screen.
 */
package unnamed;

public interface CommandListener2
{
  void commandSelected(MenuCommand command);
}
