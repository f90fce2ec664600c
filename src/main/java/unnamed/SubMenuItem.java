/*
 * A menu entry that wraps one MenuCommand. It shows the command's label through IconItem and sends
 * the command to the owning Controller when a fire key is released on it. Key and pointer events
 * that the item does not claim go to IconItem. The item can also forward events, shifted by the
 * sub menu's offsets, to a SubMenu when subMenuOpen is set.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class SubMenuItem extends IconItem {

	protected final MenuCommand command;
	private int lineHeight = 5;
	private int rowHeight = 5;
	// subMenuOpen is only ever set to false, so the sub menu paths below are never reached
	private boolean subMenuOpen;

	public SubMenuItem(MenuCommand command, Element menu, PropertyBag look) {
		super(null, command.getLabel(), null, look);
		// The mode must not be 0, because both fire paths below act only when interactionMode is
		// not 0.
		this.interactionMode = 3;
		this.command = command;
		// The parent must be set so getController can find the controller that runs the command.
		this.parent = menu;
	}

	protected final boolean handleKey(int key, int event) {
		// The fire test is made before the sub menu branch but is used only after it.
		boolean isAccepted = Controller.isFireKey(key, event);
		if(this.subMenuOpen) {
			if(event == 2 && key != 52 /* key '4' */) {
				this.press();
			} else {
				((SubMenu) null).active = true;
				if(!((SubMenu) null).handleKey(key, event)) {
					int pos;
					// Digit keys pick sub menu entries: key - 49 maps '1' to index 0, so '3' picks
					// index 2.
					if(!(key < '1' || key > '9' || (pos = key - 49) > ((SubMenu) null).size())) {
						SubMenuItem item = (SubMenuItem) ((SubMenu) null).get(pos);
						return item.press();
					}
					this.press();
				}
			}
			return true;
		}
		if(isAccepted && this.interactionMode != 0) {
			// Pressing only marks the item. The command itself runs on release in
			// handleKeyRelease.
			return this.press();
		}
		return super.handleKey(key, event);
	}

	protected final boolean handleKeyRelease(int key, int event) {
		// A release is handled here only after a press on this item, or while the sub menu is
		// open. Otherwise IconItem decides.
		if(pressed || this.subMenuOpen) {
			if(this.subMenuOpen) {
				if(event != 2 || key == 52 /* key '4' */) {
					if(((SubMenu) null).handleKeyRelease(key, event)) {
						return true;
					}
					if(key >= '1' && key <= '9') {
						int pos;
						SubMenuItem item;
						if((pos = key - 49) <= ((SubMenu) null).size()
								&& (item = (SubMenuItem) ((SubMenu) null).get(pos)).interactionMode != 0) {
							item.reset();
							item.handleKeyRelease(0, 8);
							return true;
						}
						return false;
					}
					if(event == 1 || event == 6) {
						return false;
					}
				}
				this.setSubMenuOpen(false);
				this.reset();
				return true;
			}
			boolean isAccepted;
			if((isAccepted = Controller.isFireKey(key, event)) && this.interactionMode != 0) {
				// The pressed state is reset before the command runs, so the item is idle again if
				// the command changes screens.
				this.reset();
				Controller controller = this.getController();
				controller.invokeCommand(this.command);
				return true;
			}
		}
		return super.handleKeyRelease(key, event);
	}

	protected final boolean handlePointerDown(int x, int y) {
		boolean handled = false;
		if(this.subMenuOpen) {
			handled = ((SubMenu) null).handlePointerDown(x - ((SubMenu) null).offsetX, y - ((SubMenu) null).offsetY);
			// A pointer down outside the item's area closes the sub menu and counts as handled.
			if(!this.isInItemArea(x, y, null)) {
				this.setSubMenuOpen(false);
				handled = true;
			}
		}
		if(!handled) {
			// Returns false only when IconItem also declines the pointer down.
			if(!super.handlePointerDown(x, y)) {
				return false;
			}
		}
		return true;
	}

	protected final boolean handlePointerUp(int x, int y) {
		boolean handled = false;
		if(this.subMenuOpen) {
			// If the sub menu does not take the pointer up, the sub menu closes and the event
			// counts as handled.
			if(!(handled = ((SubMenu) null).handlePointerUp(x - ((SubMenu) null).offsetX, y - ((SubMenu) null).offsetY))) {
				this.setSubMenuOpen(false);
				handled = true;
			}
		}
		if(!handled) {
			if(!super.handlePointerUp(x, y)) {
				return false;
			}
		}
		return true;
	}

	public final boolean handlePointerMove(int x, int y) {
		if(this.subMenuOpen) {
			// The move is translated by both the item's relative position and the sub menu's
			// offset before it is forwarded.
			if(((SubMenu) null).handlePointerMove(x - this.relativeX - ((SubMenu) null).offsetX, y - this.relativeY - ((SubMenu) null).offsetY)) {
				return true;
			}
		}
		return super.handlePointerMove(x, y);
	}

	private void setSubMenuOpen(boolean open) {
		this.subMenuOpen = open;
		if(open) {
			((SubMenu) null).prepare();
			((SubMenu) null).init(this.getContentWidth(), 0);
			((SubMenu) null).focus(0);
		}
	}

	protected final void onLayout() {
		super.onLayout();
	}

	public final void paintItem(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		super.paintItem(x, y, leftBorder, rightBorder, g);
	}

	public final void update(long millis, Event event) {
		super.update(millis, event);
		// The sub menu gets update ticks only while it is open and this item has focus.
		if(this.subMenuOpen && this.focused) {
			((SubMenu) null).update(millis, event);
		}
	}

	public final void setLook(PropertyBag look) {
		super.setLook(look);
		// The default font is used when the look sets none, so the font height read below is never
		// taken from a null font.
		if(this.font == null) {
			this.font = Font.getDefaultFont();
		}
		if(this.lineHeight == 0) {
			// A lineHeight of 0 makes both row and line height equal the font height. The field
			// starts at 5.
			this.rowHeight = this.lineHeight = this.font.getHeight();
		}
	}

	public final void setLook(PropertyBag look, boolean isSelected) {
		super.setLook(look, isSelected);
	}

	protected final void layoutItem(int firstLineWidth, int lineWidth, int maxHeight) {
		super.layoutItem(firstLineWidth, lineWidth, maxHeight);
	}
}
