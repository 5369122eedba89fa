import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuScreenTest {
	@BeforeClass
	public static void pauseTheLoop() throws Exception {
		Game.start();
		GameState.pause();
		Thread.sleep(100);
	}

	@Test
	public void setItemsKeepsTheMaskedItemsAndTheSelectionWrapsAndScrolls() throws Exception {
		Assets.state = 0x12;
		MenuScreen.setItems(new String[]{"a", "b", "c", "d"}, 0xA, null, null);
		assertArrayEquals(new Object[]{"b", "d"}, (Object[])Game.get("items"));
		assertArrayEquals(new int[]{1, 3}, MenuScreen.itemIndices);
		String[] many = new String[40];
		java.util.Arrays.fill(many, "x");
		MenuScreen.setItems(many, -1, null, null);
		assertEquals(32, MenuScreen.itemIndices.length);
		int height = 3 * MenuScreen.font.getHeight() + 4;
		MenuScreen.setBounds(0, 0, 200, height, 0);
		MenuScreen.moveSelection(-1);
		assertEquals(31, MenuScreen.selectedIndex);
		assertEquals(29, Game.get("topLine"));
		MenuScreen.moveSelection(32);
		assertEquals(0, MenuScreen.selectedIndex);
		assertEquals(0, Game.get("topLine"));
		MenuScreen.moveSelection(5);
		MenuScreen.setBounds(0, 0, 200, height, 0);
		assertEquals(0, MenuScreen.selectedIndex);
		Assets.state = 0x13;
		MenuScreen.moveSelection(5);
		MenuScreen.setBounds(0, 0, 200, height, 0);
		assertEquals(5, MenuScreen.selectedIndex);
		Game.paint();
		assertEquals(MenuScreen.font.stringWidth("x") + MenuScreen.font.charWidth('W'), Game.get("selectedWidth"));
	}

	@Test
	public void setTextWrapsItsLinesAndSetsTheScrollRange() throws Exception {
		Assets.state = 0x16;
		Font font = MenuScreen.font;
		int lineWidth = 6 * font.charWidth('a') + font.charWidth(' ');
		MenuScreen.setText("aaa aaa aaa\n\u000baaa\n", null);
		MenuScreen.setBounds(0, 0, lineWidth + 18, 2 * font.getHeight() + 4, 0);
		char[][] lines = (char[][])Game.get("wrappedLines");
		assertArrayEquals(new char[]{0, 8, 12}, lines[1]);
		assertArrayEquals(new char[]{7, 3, 4}, lines[2]);
		assertArrayEquals(new char[]{(char)lineWidth, (char)(3 * font.charWidth('a')), (char)(3 * font.charWidth('a'))}, lines[3]);
		assertEquals(2, Game.get("visibleLines"));
		assertEquals(2, Game.get("scrollRange"));
	}

	@Test
	public void theImageScreenEndsOnTimeoutKeyOrFireAndShowsThePrompt() throws Exception {
		Countdown.hasElapsed(0, -1); // stops the timer the game's own image screen left running
		MenuScreen.showSource(Assets.splash);
		MenuScreen.handleInput(0);
		MenuScreen.handleInput(-1);
		assertEquals(6, MenuScreen.mode);
		MenuScreen.showSource(Assets.splash);
		MenuScreen.handleInput(0);
		Game.canvas.keyPressed(Game.canvas.getKeyCode(Canvas.FIRE));
		MenuScreen.handleInput(0);
		Input.clear();
		assertEquals(6, MenuScreen.mode);
		MenuScreen.showSource(Assets.splash);
		MenuScreen.handleInput(0);
		assertEquals(4, MenuScreen.mode);
		Thread.sleep(3000);
		MenuScreen.handleInput(0);
		assertEquals(6, MenuScreen.mode);
		MenuScreen.showSource(Assets.splash);
		int promptY = 120, promptHeight = MenuScreen.font.getHeight();
		assertFalse(Game.white(Game.paint(), 0, promptY, 240, promptHeight));
		GameState.settings[2] = true;
		assertTrue(Game.white(Game.paint(), 0, promptY, 240, promptHeight));
		GameState.settings[2] = false;
	}

	@Test
	public void showBlankDrawsNoLines() throws Exception {
		Assets.state = 0x12;
		MenuScreen.setItems(new String[]{"Help", "Exit"}, 3, "Menu", null);
		MenuScreen.showBlank();
		for(int pixel : Game.paint())
			assertEquals(0, pixel & 0xFFFFFF);
	}

	@Test
	public void setBoundsPlacesTheBoxByItsFlagsAndMoveDownMovesIt() throws Exception {
		MenuScreen.showBlank();
		MenuScreen.setBounds(120, 160, 100, 50, 0x10 | 0x20);
		assertBox(70, 135, 100, 50);
		MenuScreen.setBounds(240, 320, 100, 50, 0x2 | 0x8);
		assertBox(140, 270, 100, 50);
		MenuScreen.setBounds(200, 300, 50, 10, 0x2 | 0x100 | 0x8 | 0x200);
		assertBox(0, 0, 200, 300);
		MenuScreen.setBounds(20, 30, 50, 10, 0x100 | 0x200);
		assertBox(20, 30, 220, 290);
		Assets.state = 0x12;
		MenuScreen.setItems(new String[]{"Help", "Exit"}, 3, null, null);
		MenuScreen.setBounds(100, 160, 200, 100, 0x10 | 0x20 | 0x40 | 0x80);
		Font font = MenuScreen.font;
		int width = Math.max(font.stringWidth("Help"), font.stringWidth("Exit")) + 8, height = 2 * font.getHeight() + 4;
		assertBox((240 - width) / 2 - 20, (320 - height) / 2, width, height);
		MenuScreen.moveDown();
		assertEquals((320 - height) / 2 + 55, MenuScreen.originY);
	}

	private static void assertBox(int x, int y, int width, int height) {
		assertArrayEquals(new int[]{x, y, width, height}, new int[]{MenuScreen.originX, MenuScreen.originY, MenuScreen.width, MenuScreen.height});
	}
}
