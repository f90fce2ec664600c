/*
 * A game screen with a 40 ms frame loop and an empty tick. All its work is done in paint. Paint
 * reads a line from the sensor and fills the part of the area cut off by that line. It then draws
 * the renderer along the line, the decoration image and, when shown, a three-frame selector
 * sprite. Keys and taps on the selector refill the glass through the sensor, hide the selector, or
 * move to the main menu. The loop starts in onShow and stops in onHide.
 */
package unnamed;

import com.syrafen.ibeer.Main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameScreen extends GameLoop2 {

	private final GameContext context;
	private final SplashSprite frameSelector;
	private final Image decoration;

	public GameScreen() {
		this.frameRate = 40;
		this.context = new GameContext(GameCanvas2.getScreenWidth(), this.getScreenHeight());
		this.frameSelector = new SplashSprite(this);
		this.frameSelector.centerOn(GameCanvas2.getScreenWidth(), this.getScreenHeight());
		decoration = ImageLoader.loadImage("drp", 2);
	}

	protected final void tick() {}

	/**
	 * The first key only reveals the selector. Later keys step through frames 0 to 2. Fire acts on
	 * the current frame: 0 refills the glass and hides the selector, 1 only hides it, 2 opens the
	 * next screen.
	 */
	protected final void keyPressed(int keyCode) {
		SplashSprite sel;
		int keyGameCode;
		keyGameCode = GameCanvas2.instance.getGameAction(keyCode);
		sel = this.frameSelector;
		int i;
		if(sel.sprite == null) return;
		if(!sel.shown) {
			sel.shown = true;
		} else {
			i = sel.sprite.getFrame();
			if(keyGameCode == Canvas.UP) --i;
			else if(keyGameCode == Canvas.RIGHT) ++i;
			else if(keyGameCode == Canvas.LEFT) --i;
			else if(keyGameCode == Canvas.DOWN) ++i;
			else if(keyGameCode == Canvas.FIRE) {
				int id;
				if((id = sel.sprite.getFrame()) == 0) {
					sel.owner.refill();
					sel.shown = false;
				} else if(id == 1) {
					sel.shown = false;
				} else if(id == 2) {
					GameScreen.showNextScreen();
				}
			}
			// Frames wrap around both ways. For example, RIGHT on frame 2 gives 3, which becomes
			// 0. FIRE leaves the index unchanged.
			if(i > 2) i = 0;
			else if(i < 0) i = 2;
			sel.sprite.setFrame(i);
		}
	}

	protected final void pointerPressed(int x, int y) {
		int i;
		int fx;
		int fy;
		int fw;
		int fh;
		SplashSprite sel = this.frameSelector;
		if(sel.sprite == null) return;
		if(!sel.shown) {
			sel.shown = true;
		} else {
			fx = sel.sprite.getX();
			fy = sel.sprite.getY();
			fw = sel.sprite.getWidth();
			// The sprite is split into three equal bands, one per choice. With y at 100 and a
			// height of 90, the first band is 100 < y < 130. The tests are strict, so a tap
			// exactly on a band edge does nothing.
			fh = sel.sprite.getHeight() / 3;
			// A tap outside the sprite only hides the selector.
			if(x < fx || x > fx + fw || y < fy || y > fy + fh + fh + fh) {
				sel.shown = false;
			} else {
				if(y > fy && y < fy + fh) {
					sel.shown = false;
					sel.sprite.setFrame(0);
					sel.owner.refill();
				} else if(y > fy + fh && y < fy + fh + fh) {
					sel.sprite.setFrame(1);
					sel.shown = false;
				} else if(y > fy + fh + fh && y < fy + fh + fh + fh) {
					sel.sprite.setFrame(2);
					GameScreen.showNextScreen();
				}
			}
		}
	}

	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, GameCanvas2.getScreenWidth(), this.getScreenHeight());
		// The sensor is updated during every paint, so painting drives the simulation.
		context.sensor.update();
		Point[] line;
		if((line = context.sensor.getPoints()) != null) {
			int start = context.area.classify(line[0]);
			int end = context.area.classify(line[1]);
			Point[] polygon;
			if(start >= 0 && end >= 0) {
				// walk the frame positions from the line's end round to its start, collecting corners
				Vector corners = new Vector();
				// Positions go up in steps of 5 and wrap from past 45 back to 10. Corners sit at
				// 10 (top left), 20 (top right), 30 (bottom right) and 40 (bottom left). For
				// example, with end 35 and start 15 the points collected are the line's end, the
				// bottom-left corner, the top-left corner and then the line's start.
				int pos = end - 5;
				while(true) {
					pos += 5;
					if(pos > 45) {
						pos = 10;
					}
					if(pos == end) {
						corners.addElement(line[1]);
						continue;
					}
					if(pos == start) {
						corners.addElement(line[0]);
						polygon = new Point[corners.size()];
						for(int k = 0; k < corners.size(); ++k) {
							polygon[k] = (Point) corners.elementAt(k);
						}
						// 15 lies between the top corners 10 and 20. When either end of the line
						// is there, gravity takes that end's distance along the top edge, measured
						// from the side the polygon covers.
						if(start == 15) {
							context.area.timer.gravity = line[0].x;
						} else if(end == 15) {
							context.area.timer.gravity = context.area.width - line[1].x;
						} else {
							context.area.timer.gravity = 0;
						}
						break;
					}
					if(pos == 10) {
						corners.addElement(new Point(0, 0));
						continue;
					}
					if(pos == 20) {
						corners.addElement(new Point(context.area.width, 0));
						continue;
					}
					if(pos == 30) {
						corners.addElement(new Point(context.area.width, context.area.height));
						continue;
					}
					if(pos == 40) {
						corners.addElement(new Point(0, context.area.height));
					}
				}
			} else {
				polygon = null;
			}
			if(polygon != null) {
				g.setColor(16624130);
				// The shape is filled as a fan from its first point, so n points give n-2
				// triangles. Four points give (0,1,2) and (0,2,3).
				for(int k = 1; k < polygon.length - 1; ++k) {
					g.fillTriangle(polygon[0].x, polygon[0].y, polygon[k].x, polygon[k].y, polygon[k + 1].x, polygon[k + 1].y);
				}
			}
			context.renderer.paintAlongPath(g, line[0], line[1], context.sensor.getAngle());
		}
		if(decoration != null) {
			g.drawImage(decoration, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		if(this.frameSelector.shown && this.frameSelector.sprite != null) {
			this.frameSelector.sprite.paint(g);
		}
	}

	public final void refill() {
		this.context.sensor.setHolding(false);
	}

	public static void showNextScreen() {
		GameCanvas2.getInstance(Main.instance).setCurrent(new MainMenuScreen());
	}

	public final void onShow() {
		super.onShow();
		this.start();
	}

	public final void onHide() {
		super.onHide();
		// Clearing running ends the GameLoop at its next check, and onShow starts it again.
		this.running = false;
	}

	public final void sizeChanged(int w, int h) {
		super.sizeChanged(w, h);
		// The selector is centred again for the new size.
		this.frameSelector.centerOn(w, h);
	}

}
