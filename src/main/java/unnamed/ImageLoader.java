/*
 * Loads a PNG from the jar root. The name is wrapped as "/" + name + ".png", so "drp" becomes
 * "/drp.png". Any failure to load yields null.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

	private static final String[] extensions = new String[] { "", "", "png", "jpg" };

	public static Image loadImage(String name, int scale) {
		Image image = null;
		String path = new StringBuffer().append("/").append(name).append(".").append(extensions[2]).toString();
		try {
			image = Image.createImage(path);
		} catch(Exception exception) {}
		return image;
	}
}
