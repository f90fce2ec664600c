/*
 * Passes each selected menu command straight to the controller given at construction, adding no
 * handling of its own.
 */
package unnamed;

final class CommandForwarder implements CommandListener2 {

    private final Controller controller;

    CommandForwarder(Controller controller) {
        this.controller = controller;
    }

    public final void commandSelected(MenuCommand command) {
        controller.handleCommand(command);
    }
}
