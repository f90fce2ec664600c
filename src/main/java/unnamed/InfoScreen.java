package unnamed;

import com.syrafen.ibeer.Main;

public final class InfoScreen extends FormScreen implements CommandListener2 {

  /**
   * The label reads "Indietro"; the numbers 2 and 1 are passed on as given.
   */
  private MenuCommand backButton = new MenuCommand ("Indietro", 2, 1);

  public InfoScreen() {

    super("", Constants.mainMenuForm);

    this.append(
      new TextItem (null, "Divertiti! La magnifica e rinfrescante birra da godere quando non sei a casa. Riempi il tuo \"bicchiere digitale\" e goditi la bevuta, come una normale birra. Per riempire il tuo bicchere basta semplicemente premere sul Menu, con un click o una pressione sullo schermo.",
        Constants.helpScreenTextItem), null);
    
    this.addCommand(backButton);

    this.setListener(this);
  }

  /**
   * Any command, including the back command, returns to a new main menu screen.
   */
  public final void commandSelected(MenuCommand event) {    
    GameCanvas2.getInstance(Main.instance).setCurrent (new MainMenuScreen());
  }
}
