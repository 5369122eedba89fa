/*
 * Checks the start-up path. The canvas becomes current on the image screen (mode 4), and fire
 * leads to the Help and Exit menu. Confirming Exit ends the MIDlet, which the emulator shows as a
 * different current MIDlet.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameMIDletTest {
	@Test
	public void startShowsTheImageThenTheMenuAndExitEndsTheMIDlet() throws Exception {
		Game.start();
		assertSame(GameState.canvas, Display.getDisplay(GameState.midlet).getCurrent());
		assertEquals(4, MenuScreen.mode);
		Game.press(Canvas.FIRE);
		assertEquals(0x12, Assets.state);
		assertArrayEquals(new Object[]{"Help", "Exit"}, (Object[])Game.get("items"));
		Game.press(Canvas.DOWN);
		Game.press(Canvas.FIRE);
		Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() != GameState.midlet);
	}
}
