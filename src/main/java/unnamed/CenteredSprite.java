/*
 * A Sprite positioned by its centre instead of its top-left corner. The reference pixel is also
 * set to the centre, so Sprite transforms pivot there.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CenteredSprite extends Sprite {

	private final int halfWidth;
	private final int halfHeight;

	CenteredSprite(Image image, int width, int height) {
		super(image, width, height);
		this.halfWidth = this.getWidth() / 2;
		this.halfHeight = this.getHeight() / 2;
		this.defineReferencePixel(this.halfWidth, this.halfHeight);
	}

	/**
	 * For example, a 32x20 frame placed at (100, 50) has its top-left corner at (84, 40).
	 */
	public final void setPosition(int x, int y) {
		super.setPosition(x - this.halfWidth, y - this.halfHeight);
	}
}
