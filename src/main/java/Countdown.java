/**
 * 图片画面用的计时器。
 */
public final class Countdown {
	/**
	 * Set by start and cleared by hasElapsed; isRunning reports it.
	 */
	private static boolean running;
	private static long startTime;
	private static int duration;

	/**
	 * 开始计时。只有一个计时器，id 目前总是 0。
	 */
	public static void start(int id, int ms) {
		startTime = System.currentTimeMillis();
		duration = ms;
		running = true;
	}

	public static boolean isRunning() {
		return running;
	}

	/**
	 * 时间已到或有按键时返回 true，并停止计时。
	 */
	public static boolean hasElapsed(int id, int keyCode) {
		// Any nonzero key code ends the wait early; after start(0, 3000), a call 3000 ms later
		// with key 0 returns true.
		if(keyCode != 0 || System.currentTimeMillis() - startTime >= duration)
			running = false;
		return !running;
	}
}
