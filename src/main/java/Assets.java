/*
 * Holds the menu's shared flags and the sprites it draws, which GameState.runLoop loads once
 * before showing the splash image. Each image comes from a classpath resource; the first one that
 * fails to load throws IOException and leaves the later fields null.
 */
import java.io.IOException;
import javax.microedition.lcdui.Image;

public final class Assets {
	/**
	 * 游戏状态：0x12 主菜单，0x16 帮助文字。
	 */
	public static int state;
	public static boolean selectionConfirmed;
	public static boolean[] itemEnabled = new boolean[32];
	public static boolean[] itemToggle = new boolean[32];
	public static boolean[] itemOn = new boolean[32];

	public static SpriteImage frameTop, frameMiddle, frameBottom, arrowUp, arrowDown, toggleOnIcon, toggleOffIcon, disabledIcon, selectionMarker, splash;

	public static void load() throws IOException {
		frameTop = load("/frame_top.png");
		frameMiddle = load("/frame_middle.png");
		frameBottom = load("/frame_bottom.png");
		arrowUp = load("/arrow_up.png");
		arrowDown = load("/arrow_down.png");
		toggleOnIcon = load("/toggle_on.png");
		toggleOffIcon = load("/toggle_off.png");
		disabledIcon = load("/disabled.png");
		selectionMarker = load("/marker.png");
		splash = load("/splash.png");
	}

	private static SpriteImage load(String name) throws IOException {
		// Image.createImage throws IOException when the resource is missing or cannot be decoded.
		return new SpriteImage(Image.createImage(name));
	}
}
