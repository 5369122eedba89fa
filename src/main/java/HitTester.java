public final class HitTester {
	/**
	 * 为 true 时不画开关图标。
	 */
	public static boolean iconsHidden = false;

	/**
	 * 点 (px, py) 是否在矩形内。
	 */
	public static boolean contains(int px, int py, int x, int y, int w, int h) {
		// Left and top edges count as inside; right and bottom edges do not.
		return px >= x && py >= y && px < x + w && py < y + h;
	}
}
