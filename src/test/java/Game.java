import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import org.microemu.app.Headless;

/**
 * Starts the game's MIDlet once per test JVM in MicroEmulator's headless mode and drives it
 * through its canvas, as the phone does.
 */
final class Game {
	static GameCanvas canvas;

	/** Starts the MIDlet and waits for its first image screen. */
	static void start() throws Exception {
		// The MIDlet starts once per JVM; later calls return at once.
		if(canvas != null)
			return;
		// The 240x320 screen matches the fixed pixel sizes used by paint and white.
		Headless.main(new String[]{"--usesystemclassloader", "--resizableDevice", "240", "320", "GameMIDlet"});
		// Mode 4 with the countdown running is the splash screen, shown only after the images have
		// loaded.
		waitFor(() -> MenuScreen.mode == 4 && Countdown.isRunning());
		canvas = GameState.canvas;
	}

	/** Brings the game to its main menu with the first line selected. */
	static void menu() throws Exception {
		start();
		// Fire ends the image screen or leaves the help text.
		if(MenuScreen.mode != 1)
			press(Canvas.FIRE);
		if(MenuScreen.selectedIndex != 0)
			press(Canvas.UP);
		assertTrue(Assets.state == 0x12 && MenuScreen.selectedIndex == 0);
	}

	static void press(int gameAction) throws Exception {
		int key = canvas.getKeyCode(gameAction);
		// This calls the canvas callbacks on the test thread; the loop thread picks up the key on
		// its next frame.
		canvas.keyPressed(key);
		canvas.keyReleased(key);
		handled();
	}

	static void tap(int x, int y) throws Exception {
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
		handled();
	}

	/** Waits until the loop's frame has handled the pending key, command and tap. */
	static void handled() throws Exception {
		waitFor(() -> {
			synchronized(Input.class) {
				// frame() clears all three after handling them, under this same lock.
				return Input.keyCode == 0 && Input.fireState == 0 && !PointerInput.released;
			}
		});
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls every 10 ms for about 5 seconds, then fails.
		for(int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	/** Reads a private static field of MenuScreen. */
	static Object get(String name) throws Exception {
		Field field = MenuScreen.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	/** Paints the canvas into an image and returns its pixels. */
	static int[] paint() {
		Image image = Image.createImage(240, 320);
		canvas.paint(image.getGraphics());
		int[] pixels = new int[240 * 320];
		image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
		return pixels;
	}

	/** Whether the rectangle holds a white pixel. */
	static boolean white(int[] pixels, int x, int y, int w, int h) {
		for(int j = y; j < y + h; j++)
			for(int i = x; i < x + w; i++)
				if((pixels[j * 240 + i] & 0xFFFFFF) == 0xFFFFFF)
					return true;
		return false;
	}

	/** Writes a numbered resource file onto the test classpath. */
	static void write(int file, byte[] bytes) throws Exception {
		// target/test-classes is on the classpath, so the file is found as resource /file.
		FileOutputStream out = new FileOutputStream(new File("target/test-classes", "" + file));
		out.write(bytes);
		out.close();
	}
}
