/*
 * Drives the running game through its canvas callbacks in the headless emulator and checks how the
 * menu and help screens respond. Each test starts from the main menu, presses keys or taps, and
 * waits for the loop to handle them. It then reads MenuScreen state, including private fields
 * through reflection, or the painted pixels.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import org.junit.Test;

public class GameCanvasTest {
	@Test
	public void keysMoveTheSelectionAndScrollTheHelpText() throws Exception {
		Game.menu();
		Game.press(Canvas.DOWN);
		assertEquals(1, MenuScreen.selectedIndex);
		Game.press(Canvas.DOWN);
		// With two items, down from the last wraps to the first and up wraps back.
		assertEquals(0, MenuScreen.selectedIndex);
		Game.press(Canvas.UP);
		assertEquals(1, MenuScreen.selectedIndex);
		Game.press(Canvas.UP);
		assertEquals(0, MenuScreen.selectedIndex);
		Game.press(Canvas.FIRE);
		assertEquals(0x16, Assets.state);
		// scrollRange less one is the last top line; the extra press checks that scrolling stops
		// there, so a range of 4 gives 1, 2, 3, 3.
		int last = (Integer)Game.get("scrollRange") - 1;
		assertTrue(last > 0);
		for(int i = 1; i <= last + 1; i++) {
			Game.press(Canvas.DOWN);
			assertEquals(Math.min(i, last), Game.get("topLine"));
		}
	}

	@Test
	public void tapsSelectConfirmAndScroll() throws Exception {
		Game.menu();
		// Middle of the first line: box top, plus 2 pixels of padding, plus half a line height.
		int lineY = MenuScreen.originY + 2 + MenuScreen.font.getHeight() / 2;
		Game.canvas.pointerPressed(0, 0);
		// The test expects the dragged-to point on the second line to be selected, although the
		// press and release are at the corner.
		Game.canvas.pointerDragged(120, lineY + MenuScreen.font.getHeight());
		Game.canvas.pointerReleased(0, 0);
		Game.handled();
		assertEquals(1, MenuScreen.selectedIndex);
		// The first tap on an unselected line selects it; a second tap on the same line confirms
		// it.
		Game.tap(120, lineY);
		assertEquals(0, MenuScreen.selectedIndex);
		Game.tap(120, lineY);
		assertEquals(0x16, Assets.state);
		// A tap on the bottom row of the help box scrolls the text by one line.
		Game.tap(GameState.centerX, MenuScreen.originY + MenuScreen.height - 1);
		assertEquals(1, Game.get("topLine"));
	}

	@Test
	public void hideNotifyPausesTheLoopUnlessVisibilityIsIgnored() throws Exception {
		Game.menu();
		Game.canvas.hideNotify();
		Game.canvas.keyPressed(Game.canvas.getKeyCode(Canvas.DOWN));
		GameState.ignoreVisibility = true;
		Game.canvas.showNotify();
		Thread.sleep(200);
		// While hidden, a showNotify with visibility ignored does not resume the loop, so the
		// queued down key is still unhandled after 200 ms.
		assertEquals(0, MenuScreen.selectedIndex);
		GameState.ignoreVisibility = false;
		// A real showNotify resumes the loop, which then handles the queued key.
		Game.canvas.showNotify();
		Game.handled();
		assertEquals(1, MenuScreen.selectedIndex);
		GameState.ignoreVisibility = true;
		// With visibility ignored, hiding does not pause the loop, so the up key is handled.
		Game.canvas.hideNotify();
		Game.press(Canvas.UP);
		GameState.ignoreVisibility = false;
		assertEquals(0, MenuScreen.selectedIndex);
	}

	@Test
	public void sizeChangedResizesTheScreen() throws Exception {
		Game.start();
		Game.canvas.sizeChanged(176, 208);
		assertEquals(176, GameState.screenWidth);
		assertEquals(208, GameState.screenHeight);
		assertEquals(88, GameState.centerX);
		// Restores 240x320 because later tests share the same running game.
		Game.canvas.sizeChanged(240, 320);
	}

	@Test
	public void paintDrawsTheLinesAndTheScrollBarOfALongText() throws Exception {
		Game.menu();
		int[] pixels = Game.paint();
		// The two menu lines fill twice the font height below the 2-pixel padding; nothing white
		// below them, and no scroll bar in columns 234 to 236.
		int x = MenuScreen.originX, y = MenuScreen.originY + 2, lines = 2 * MenuScreen.font.getHeight();
		assertTrue(Game.white(pixels, x, y, MenuScreen.width, lines));
		assertFalse(Game.white(pixels, x, y + lines, MenuScreen.width, MenuScreen.height - 2 - lines));
		assertFalse(Game.white(pixels, 234, 0, 3, 320));
		Game.press(Canvas.FIRE);
		// The help text is longer than its box, so a scroll bar appears in those columns.
		assertTrue(Game.white(Game.paint(), 234, MenuScreen.originY, 3, MenuScreen.height));
	}

	@Test
	public void aCommandCountsAsFire() throws Exception {
		Game.menu();
		// The OK command confirms Help in the same way as the fire key.
		Game.canvas.commandAction(new Command("OK", Command.OK, 1), Game.canvas);
		Game.handled();
		assertEquals(0x16, Assets.state);
	}
}
