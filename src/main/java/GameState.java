/*
 * Runs the game loop and the menu/help state machine on the canvas thread. runLoop sizes the
 * screen, shows a blank screen while the images load, then shows the splash image. After that,
 * every 40 ms unless paused, it runs frame() and repaints. frame() reads the pending input under
 * the Input class lock and switches between the menu (0x12) and the help text (0x16). It ends the
 * MIDlet when Exit is confirmed or the images fail to load.
 */
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class GameState {
	public static int screenWidth, screenHeight, centerX;
	/**
	 * 为 true 时画布的隐藏和显示不暂停也不恢复游戏。
	 */
	public static boolean ignoreVisibility = false;
	public static boolean[] settings = new boolean[3];
	/**
	 * 图片画面下方的提示。
	 */
	public static String promptText = "Press any key";

	static MIDlet midlet;
	static GameCanvas canvas;
	private static boolean paused;

	private static final String[] MENU = {"Help", "Exit"};
	private static final String HELP = "Up and down move the selection or scroll the text. Fire, or a soft key, confirms.\n"
		+ "With the pointer, tap a line to select it and tap it again to confirm. Tap the arrows to scroll.\n"
		+ "Fire on this text goes back to the menu.";

	public static void pause() {
		paused = true;
	}

	public static void resume() {
		paused = false;
	}

	public static void resize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		// Half the width, rounded down: a width of 175 gives 87.
		centerX = width >> 1;
	}

	public static void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(0xFFFFFF);
		MenuScreen.paint(g);
	}

	/**
	 * 主循环。
	 */
	public static void runLoop() {
		MenuScreen.font = new Font();
		resize(canvas.getWidth(), canvas.getHeight());
		// Blank until the images are loaded, so the first repaint draws only the black background.
		MenuScreen.showBlank();
		canvas.repaint();
		try {
			Assets.load();
		} catch(IOException e) {
			midlet.notifyDestroyed();
			return;
		}
		MenuScreen.showSource(Assets.splash);
		while(true) {
			if(!paused) {
				if(!frame()) {
					midlet.notifyDestroyed();
					return;
				}
				canvas.repaint();
				// serviceRepaints blocks until paint has run, so the next frame cannot change menu
				// state while a paint is in progress.
				canvas.serviceRepaints();
			}
			Timer.sleep(40);
		}
	}

	/**
	 * 处理一帧的输入。选中 Exit 时返回 false。
	 */
	private static boolean frame() {
		synchronized(Input.class) {
			MenuScreen.handleInput(Input.keyCode);
			if(PointerInput.released) {
				PointerInput.released = false;
				MenuScreen.handlePointer(PointerInput.x, PointerInput.y);
			}
			// The fire key and a command both set fireState; selectionConfirmed also counts as a
			// confirm.
			boolean confirm = 0 != Input.fireState || Assets.selectionConfirmed;
			// Cleared while still holding the lock that setKey and handleCommand take, so an event
			// arriving mid-frame waits and is handled in the next frame.
			Input.clear();
			Assets.selectionConfirmed = false;
			// Mode 6 is where the image screen goes when it ends, so the menu follows the splash;
			// confirming on the help text also returns to it.
			if(MenuScreen.mode == 6 || Assets.state == 0x16 && confirm)
				showMenu();
			else if(Assets.state == 0x12 && confirm) {
				// itemIndices maps the selected line back to its index in MENU, so 1 is Exit.
				if(MenuScreen.itemIndices[MenuScreen.selectedIndex] == 1)
					return false;
				Assets.state = 0x16;
				MenuScreen.setText(HELP, "Help");
				// Flag 0x30 centers the box on the given point, here the middle of the screen.
				MenuScreen.setBounds(centerX, screenHeight >> 1, 200, 120, 0x30);
			}
		}
		return true;
	}

	private static void showMenu() {
		Assets.state = 0x12;
		// Mask 3 keeps items 0 and 1, so both Help and Exit are shown.
		MenuScreen.setItems(MENU, 3, "Menu", null);
		MenuScreen.setBounds(centerX, screenHeight >> 1, 200, 100, 0x30);
	}
}
