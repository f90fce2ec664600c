/*
 * Base class for pages drawn on the single shared GameCanvas2. The canvas calls show when a page
 * becomes active and hide when it leaves, and forwards paint, key and pointer events to it. A
 * page's menu commands are kept in a TextSink and are copied onto the canvas only while the page
 * is visible. Title changes likewise reach the canvas only while the page is visible. Subclasses
 * react through onShow, onHide and sizeChanged, because show and hide are final.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen implements Page {

	/**
	 * True between show and hide. It decides whether command and title changes go straight to the
	 * canvas or wait for the next show.
	 */
	boolean visible;
	private String title;
	private TextSink commands;
	CommandListener2 listener;

	public void setFullScreen(boolean fs) {
		// Does nothing before the canvas exists, and any exception the device throws is swallowed.
		try {
			if(GameCanvas2.instance != null)
				GameCanvas2.instance.setFullScreenMode(fs);
		} catch(Exception e) {}
	}

	protected void keyPressed(int keyCode) {}

	protected void keyRepeated(int keyCode) {}

	protected void keyReleased(int keyCode) {}

	protected void pointerPressed(int x, int y) {}
	protected void pointerReleased(int x, int y) {}
	protected void pointerDragged(int x, int y) {}

	public static void repaintGame() {
		GameCanvas2 canvas = GameCanvas2.instance;
		if(canvas != null)
			canvas.repaint();
	}

	protected final void show() {
		if(commands != null) {
			// The items array is read only up to its first null entry, so empty slots at its end
			// are skipped.
			Object[] items = commands.items;
			GameCanvas2 c = GameCanvas2.instance;
			// A page with commands leaves full-screen mode so the command bar can appear.
			// GameCanvas2.setCurrent turns full screen back on for the next page, because
			// setCommandHandler below makes its handler non-null.
			c.setFullScreenMode(false);
			MenuCommand command;
			for(int i = 0; i < items.length; ++i) {
				if((command = (MenuCommand) items[i]) == null) {
					break;
				}
				c.addCommand(command);
			}
			c.setCommandHandler(listener);
		}
		if(this.title != null) {
			GameCanvas2.instance.setTitle(title);
		}
		// The flag is set before onShow, so a subclass can add commands or set a title in onShow
		// and still have them reach the canvas at once.
		visible = true;
		onShow();
	}

	protected final void hide() {
		if(this.commands != null) {
			Object[] items = commands.items;
			GameCanvas2 c = GameCanvas2.instance;
			MenuCommand command;
			for(int i = 0; i < items.length; ++i) {
				if((command = (MenuCommand) items[i]) == null) {
					break;
				}
				c.removeCommand(command);
			}
		}
		visible = false;
		onHide();
	}

	public void onShow() {}

	public void onHide() {}

	protected abstract void paint(javax.microedition.lcdui.Graphics g);

	public void sizeChanged(int w, int h) {}

	/**
	 * A page with commands is not full screen, so it uses the height captured in GameCanvas2's
	 * constructor before full-screen mode was set.
	 */
	public final int getScreenHeight() {
		if(commands != null) return GameCanvas2.instance.screenHeight;
		else return GameCanvas2.getScreenHeight();
	}

	public void setListener(CommandListener2 listener) {
		this.listener = listener;
	}

	public void addCommand(MenuCommand cmd) {
		boolean isNew = false;
		if(commands == null) commands = new TextSink();
		if(!commands.contains(cmd)) {
			isNew = true;
		}
		commands.add(cmd);
		// The command goes to the canvas at once only if it is new to the sink and the page is
		// showing. Otherwise show adds it later.
		if(isNew && visible) {
			GameCanvas2.instance.addCommand(cmd);
		}
	}

	public void removeCommand(MenuCommand cmd) {
		if(commands == null) return;
		commands.remove(cmd);
		if(visible && !commands.contains(cmd)) {
			GameCanvas2.instance.removeCommand(cmd);
		}
	}

	public void setTitle(String title) {
		this.title = title;
		if(visible) {
			GameCanvas2.instance.setTitle(title);
		}
	}

	public String getTitle() {
		return title;
	}

}
