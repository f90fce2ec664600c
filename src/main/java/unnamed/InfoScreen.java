/*
 * Shows a fixed Italian help text on a form with one back command; selecting a command returns to
 * a newly built main menu.
 */
package unnamed;

import javax.microedition.lcdui.Command;

import com.syrafen.ibeer.Main;

public final class InfoScreen extends FormScreen implements CommandListener2 {

  /**
   * The back command, labelled "Indietro".
   */
  private MenuCommand backButton = new MenuCommand ("Indietro", Command.BACK, 1);

  public InfoScreen() {

    super("", Constants.mainMenuForm);

    this.append(
      new TextItem (null, "Divertiti! La magnifica e rinfrescante birra da godere quando non sei a casa. Riempi il tuo \"bicchiere digitale\" e goditi la bevuta, come una normale birra. Per riempire il tuo bicchere basta semplicemente premere sul Menu, con un click o una pressione sullo schermo.",
        Constants.helpScreenTextItem), null);
    
    this.addCommand(backButton);

    // Registers this screen as its own listener so commandSelected receives the back command.
    this.setListener(this);
  }

  /**
   * The command argument is not checked, so any command does the same.
   */
  public final void commandSelected(MenuCommand command) {    
    // A fresh MainMenuScreen is built each time rather than reusing one.
    GameCanvas2.getInstance(Main.instance).setCurrent (new MainMenuScreen());
  }
}
