/*
 * A singleton MIDP canvas that hosts every BaseScreen page. Only one page is active at a time, and
 * the canvas routes paint, key, pointer, size and command events to it. Pages that are not
 * BaseScreens are handed straight to the Display, and the active screen is hidden first. The
 * canvas also lazily starts the shared repaint thread and caches the screen size, with 0 meaning
 * not yet known. The static size getters fall back to probe objects before the singleton exists.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas2 extends Canvas implements CommandListener {

	public static GameCanvas2 instance;
	DisplayAccess displayAccess;
	private Page currentDisplayable;
	private BaseScreen activeScreen;
	private CommandListener2 commandHandler;
	private int width;
	private int height;
	protected int screenHeight;

	private GameCanvas2(MIDlet midlet, DisplayAccess disp) {
		this.displayAccess = disp;
		// The height is read before full-screen mode is switched on, so it is the height of the
		// non-full-screen layout used by pages that have commands.
		this.screenHeight = super.getHeight();
		super.setFullScreenMode(true);
	}

	/**
	 * Created once on first call, and also registered as the Constants dispatcher.
	 */
	public static GameCanvas2 getInstance(MIDlet midlet) {
		if(instance == null) {
			instance = new GameCanvas2(midlet, DisplayWrapper.create(midlet));
			Constants.dispatcher = instance;
		}
		return instance;
	}

	public final Page getCurrentDisplayable() {
		return this.currentDisplayable;
	}

	public final void setCurrent(Page displayable) {
		if(displayable == this.currentDisplayable) {
			this.repaint();
			return;
		}
		if(displayable == null || !(displayable instanceof BaseScreen)) {
			if(this.activeScreen != null) {
				this.activeScreen.hide();
				this.activeScreen = null;
			}
			this.currentDisplayable = displayable;
			((DisplayWrapper) this.displayAccess).display.setCurrent((Displayable) displayable);
			return;
		}
		if(this.currentDisplayable == displayable) {
			this.repaint();
			return;
		}
		// An alert records the page it covers, unless it already has one, so it can return there
		// later.
		if(displayable instanceof AlertScreen && this.currentDisplayable != displayable
				&& (((AlertScreen) displayable).pendingScreen == null)) {
			((AlertScreen) displayable).pendingScreen = instance.currentDisplayable;
		}
		BaseScreen next = (BaseScreen) displayable;
		// The next page is shown before the last one is hidden. While the canvas is off screen,
		// both steps wait for showNotify instead.
		if(this.isShown()) {
			if(this.commandHandler != null) {
				// Clearing the handler undoes the previous page's command mode, and full screen
				// comes back until the next page's show sets it again.
				this.commandHandler = null;
				super.setFullScreenMode(true);
			}
			if(next != null) {
				next.show();
			}
			if(this.width != 0) {
				displayable.sizeChanged(this.width, this.height);
			}
		}
		BaseScreen last = this.activeScreen;
		this.activeScreen = next;
		this.currentDisplayable = displayable;
		if(last != null) {
			last.hide();
		}
		// If the canvas is not displayed yet, making it current causes showNotify to show the new
		// active screen.
		if(!this.isShown()) {
			this.displayAccess.setScreen(this);
		} else {
			this.repaint();
		}
	}

	protected final void paint(Graphics g) {
		if(this.activeScreen != null) {
			this.activeScreen.paint(g);
		}
	}

	public final void setCommandHandler(CommandListener2 listener) {
		this.commandHandler = listener;
		super.setCommandListener(this);
	}

	protected final void hideNotify() {
		if(this.activeScreen != null) {
			this.activeScreen.hide();
		}
	}

	protected final void showNotify() {
		// A height of 0 means the constructor could not read it yet, so it is retried here.
		if(this.screenHeight == 0) {
			this.screenHeight = super.getHeight();
		}
		super.setFullScreenMode(true);
		boolean created = false;
		// The repaint thread is created only once, and it is started last, after the screen has
		// been shown and sized.
		if(Constants.repaintThread == null) {
			Constants.repaintThread = new RepaintThread();
			created = true;
		}
		// These calls only fill the cached width and height if they are still 0. Their return
		// values are not used.
		getScreenWidth();
		getScreenHeight();
		if(this.activeScreen != null) {
			this.activeScreen.show();
			if(this.width != 0) {
				this.activeScreen.sizeChanged(this.width, this.height);
			}
		}
		if(created) {
			Constants.repaintThread.start();
		}
	}

	protected final void keyPressed(int key) {
		if(this.activeScreen != null) {
			this.activeScreen.keyPressed(key);
		}
	}

	protected final void keyRepeated(int key) {
		if(this.activeScreen != null) {
			this.activeScreen.keyRepeated(key);
		}
	}

	protected final void keyReleased(int key) {
		if(this.activeScreen != null) {
			this.activeScreen.keyReleased(key);
		}
	}

	protected final void pointerPressed(int x, int y) {
		if(this.activeScreen != null) {
			this.activeScreen.pointerPressed(x, y);
		}
	}

	protected final void pointerReleased(int x, int y) {
		if(this.activeScreen != null) {
			this.activeScreen.pointerReleased(x, y);
		}
	}

	protected final void pointerDragged(int x, int y) {
		if(this.activeScreen != null) {
			this.activeScreen.pointerDragged(x, y);
		}
	}

	public final void sizeChanged(int w, int h) {
		this.width = w;
		this.height = h;
		if(this.activeScreen != null) {
			this.activeScreen.sizeChanged(w, h);
		}
		this.repaint();
	}

	public final void commandAction(Command cmd, Displayable displayable) {
		if(cmd instanceof MenuCommand) {
			// A handler installed by a page's show takes priority. Otherwise a screen that is a
			// Controller gets the command, and commands of any other type are ignored.
			if(this.commandHandler != null) {
				this.commandHandler.commandSelected((MenuCommand) cmd);
			} else if(this.activeScreen instanceof Controller) {
				((Controller) this.activeScreen).handleCommand((MenuCommand) cmd);
			}
		}
	}

	public static int getScreenHeight() {
		int h = 0;
		if(instance != null) {
			h = instance.height;
			if(h == 0) {
				instance.height = h = instance.getHeight();
			}
		} else {
			// Before the canvas exists, a throwaway probe object reports the height.
			h = new ScreenHeightProbe().getHeight();
		}
		return h;
	}

	public static int getScreenWidth() {
		int w = 0;
		if(instance != null) {
			w = instance.width;
			if(w == 0) {
				instance.width = w = instance.getWidth();
			}
		} else {
			w = new ScreenWidthProbe().getWidth();
		}
		return w;
	}

}
