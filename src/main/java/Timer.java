/**
 * Sleeps the calling thread, returning early and silently if interrupted.
 */
public final class Timer {
	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch(InterruptedException e) {}
	}
}
