/*
 * Wraps a platform Image, giving its sizes and drawing it with its top-left corner at the given
 * point.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteImage {
	public Image image;

	public SpriteImage(Image image) {
		this.image = image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/**
	 * 一帧的宽度。现在的图片都只有一帧。
	 */
	public int getFrameWidth() {
		return image.getWidth();
	}

	public void draw(Graphics g, int x, int y) {
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
