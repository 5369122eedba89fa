/*
 * Forwards the callbacks of a full-screen canvas to static handlers: keys and commands go to
 * Input, pointer events to PointerInput, and painting, resizing, the run loop and visibility
 * changes to GameState.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas extends Canvas implements Runnable, CommandListener {
	public GameCanvas() {
		super();
		setFullScreenMode(true);
	}

	public final void hideNotify() {
		// While GameState.ignoreVisibility is set, being hidden or shown changes nothing here.
		if(!GameState.ignoreVisibility)
			GameState.pause();
	}

	public final void showNotify() {
		if(!GameState.ignoreVisibility)
			GameState.resume();
	}

	/**
	 * 按键按下回调。
	 */
	public final void keyPressed(int keyCode) {
		Input.setKey(keyCode, true);
	}

	public final void keyReleased(int keyCode) {
		Input.setKey(keyCode, false);
	}

	/**
	 * 请求平台打开链接，成功后退出程序。出错时静默忽略。
	 */
	public static void openPlatformLink(MIDlet app, String link) {
		try {
			app.platformRequest(link);
			// notifyDestroyed runs only after platformRequest returns.
			app.notifyDestroyed();
		} catch(Exception e) {}
	}

	/**
	 * 主执行序回调。
	 */
	public final void run() {
		GameState.runLoop();
	}

	/**
	 * 绘制回调。
	 */
	public final void paint(Graphics g) {
		GameState.paint(g);
	}

	public final void commandAction(Command cmd, Displayable d) {
		Input.handleCommand(cmd);
	}

	/**
	 * 画布大小改变回调。
	 */
	public final void sizeChanged(int width, int height) {
		GameState.resize(width, height);
	}

	public final void pointerDragged(int x, int y) {
		PointerInput.drag(x, y);
	}

	public final void pointerPressed(int x, int y) {
		PointerInput.press(x, y);
	}

	public final void pointerReleased(int x, int y) {
		PointerInput.release();
	}
}
