/*
 * Callback that receives a menu command together with the element it applies to.
 */
package unnamed;

public interface ElementCommandHandler {

    void handle(MenuCommand command, Element element);
}
