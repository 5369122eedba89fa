/*
 * Records key and command events from the UI thread for the loop to consume once per frame. setKey
 * and handleCommand lock the Input class, the same lock frame() holds while reading and clearing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

/**
 * 按键状态。按下的键一直保留到主循环下一帧处理完为止。
 */
public final class Input {
	public static int fireState;
	/** 上 256，下 128 */
	private static int keys;
	/** 最后按下的键，交给 MenuScreen.handleInput */
	static int keyCode;

	public static synchronized void setKey(int keyCode, boolean down) {
		// Releases are ignored; only clear() resets the state.
		if(!down)
			return;
		Input.keyCode = keyCode;
		switch(GameState.canvas.getGameAction(keyCode)) {
		case Canvas.UP:
			keys |= 256;
			break;
		case Canvas.DOWN:
			keys |= 128;
			break;
		case Canvas.FIRE:
			fireState = 1;
			break;
		}
	}

	public static boolean isKeyDown(int mask) {
		return 0 != (keys & mask);
	}

	/**
	 * 命令键视为确定键。
	 */
	public static synchronized void handleCommand(Command cmd) {
		fireState = 1;
	}

	/**
	 * 一帧处理完后清除按键。
	 */
	static void clear() {
		keys = 0;
		fireState = 0;
		keyCode = 0;
	}
}
