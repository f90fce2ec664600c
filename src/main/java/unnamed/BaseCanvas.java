/*
 * GameCanvas base usable as a Page; the constructor argument is ignored and key events stay
 * enabled.
 */
package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

/**
 *
 * Kapselt die Canvas
 */
public class BaseCanvas extends GameCanvas implements Page
{
    public BaseCanvas(boolean buffered)
    {
        super(false);
    }
    
    public void sizeChanged(int i, int j)
    {
    }
}
