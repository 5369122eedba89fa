/**
 * 触摸点。松开时把记下的点交给主循环的下一帧。
 */
public final class PointerInput {
	static int x, y;
	/**
	 * Set on release; frame() clears it and handles the recorded x and y.
	 */
	static boolean released;

	public static void press(int x, int y) {
		PointerInput.x = x;
		PointerInput.y = y;
	}

	public static void drag(int x, int y) {
		// A drag only moves the recorded point.
		press(x, y);
	}

	public static void release() {
		released = true;
	}
}
