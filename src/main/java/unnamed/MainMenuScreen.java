/*
 * Main menu offering three buttons: start a game, open the info screen, or exit the application.
 * When the menu command fires, the selected button decides the action, and each screen switch
 * creates a fresh screen object.
 */
package unnamed;

import javax.microedition.lcdui.Choice;

import com.syrafen.ibeer.Main;

public final class MainMenuScreen extends MenuScreen implements CommandListener2{
  
    
  private Button startButton = new Button (
    "",
    null, 
    3, 
    Constants.mainMenuItem1
  );

  private Button aboutButton = new Button (
    "",
    null, 
    3, 
    Constants.mainMenuItem2
  );

  private Button exitButton = new Button (
    "",
    null, 
    3, 
    Constants.mainMenuItem3
  );

  public MainMenuScreen () {
    super("", Choice.IMPLICIT, Constants.mainMenuForm);
    this.append (startButton);
    this.append (aboutButton);
    this.append (exitButton);
    
    setListener(this);
  }

  public final void commandSelected (MenuCommand command) {

    // Commands other than the menu command are ignored.
    if (command == this.menu) {
      Element selected = getSelectedItem();

      // Buttons are matched by identity, so a selection that is none of the three does nothing.
      if (selected == startButton) {
        GameCanvas2.getInstance(Main.instance).setCurrent(new GameScreen());
      
      } else if (selected == aboutButton) {
        GameCanvas2.getInstance(Main.instance).setCurrent (new InfoScreen());
      
      } else if (selected == exitButton) {

        Main.instance.exitApplication();
      } 
      
    } 
        
  }
}
