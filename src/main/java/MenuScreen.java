import javax.microedition.lcdui.Graphics;

public final class MenuScreen {
	public static Font font;

	public static boolean highlighted = false;

	private static SpriteImage source;
	private static Object[] items;
	static int[] itemIndices;
	private static int timeout;

	public static int mode;

	private static char[] titleChars;
	private static char[] subtitleChars;

	public static int originX, originY;
	public static int width, height;
	private static int flags;
	public static boolean ready;
	private static int[] layoutResult = {0, 0};
	public static int selectedIndex;
	private static char[][] wrappedLines;
	private static int visibleLines;
	private static int scrollRange;
	private static int topLine;

	/**
	 * 是否能绘制当前菜单。为 false 时不绘制，只等待 85 毫秒。
	 */
	public static boolean canDraw = true;
	/**
	 * 行闪烁计数。
	 */
	private static byte blinkCounter = 0;
	private static int frameY;
	private static int selectedWidth = 0;
	private static int lastSelected = -1;
	static int pendingIndex = -1;

	/**
	 * 设置菜单模式。下面的方法都设了菜单模式，不需要手动调用。
	 */
	public static void setMode(int mode) {
		MenuScreen.mode = mode;
		ready = false;
		originX = 0;
		originY = 0;
		width = GameState.screenWidth;
		height = GameState.screenHeight;
		flags = 0;
		source = null;
		items = null;
		wrappedLines = null;
		setTitles(null, null);
	}

	public static void setItems(String[] items, int mask, String title, String subtitle) {
		setMode(1);
		int size = Math.min(items.length, 32);
		int i = 0;
		for(int j = 0; j < size; j++)
			if(BitMasks.bits[j] == (mask & BitMasks.bits[j]))
				i++;
		Object[] itemBucket = new Object[i];
		int[] indexBucket = new int[i];
		i = 0;
		for(int j = 0; j < size; j++) {
			if(BitMasks.bits[j] == (mask & BitMasks.bits[j])) {
				itemBucket[i] = items[j];
				indexBucket[i++] = j;
			}
		}
		MenuScreen.items = itemBucket;
		itemIndices = indexBucket;
		selectedIndex = 0;
		lastSelected = -1;
		setTitles(title, subtitle);
		prepareContent();
	}

	private static void setTitles(String title, String subtitle) {
		titleChars = null;
		subtitleChars = null;
		if(title != null)
			titleChars = title.toCharArray();
		if(subtitle != null)
			subtitleChars = subtitle.toCharArray();
	}

	public static void setText(String text, String subtitle) {
		setMode(2);
		items = new String[]{text};
		setTitles(subtitle, null);
		prepareContent();
	}

	public static void showBlank() {
		setMode(3);
		timeout = 0;
		setTitles(null, null);
		prepareContent();
	}

	public static void showSource(SpriteImage source) {
		setMode(4);
		MenuScreen.source = source;
		timeout = 3000;
		prepareContent();
	}

	/**
	 * 准备要显示的内容。此方法会将内容处理成可显示的数据结构。
	 */
	private static void prepareContent() {
		String text = null;
		/* 状态 19 下保留当前选中项 */
		if(Assets.state != 0x13)
			selectedIndex = 0;
		switch(mode) {
		case 1:
			StringBuffer sb = new StringBuffer(500);
			for(int i = 0; i < items.length; i++) sb.append('\u000b').append(items[i]).append('\n');
			text = sb.toString();
			break;
		case 2:
			text = (String)items[0];
			break;
		case 3:
			layoutInner(width, height);
			break;
		case 4:
			layoutInner(source.getWidth(), source.getHeight());
			break;
		}
		if(text != null)
			layoutLines(text);
		ready = true;
	}

	/**
	 * 将指定文字使用当前字体一行行排列，并设置成员变量。
	 */
	private static void layoutLines(String text) {
		if(text == null) return;
		wrappedLines = font.wrapText(text, width - 4 - 4 - 10);
		visibleLines = Math.min(wrappedLines[1].length, availableHeight() / font.getHeight());
		scrollRange = wrappedLines[1].length - visibleLines + 1;
		topLine = 0;
		int contentWidth = 0;
		if(0 != (flags & 0x40)) {
			for(int i = 0; i < wrappedLines[3].length; i++) {
				int lineWidth = wrappedLines[3][i];
				if(wrappedLines[2][i] <= 2)
					lineWidth += font.charWidth('1');
				contentWidth = Math.max(lineWidth, contentWidth);
			}
		} else
			contentWidth = width;
		layoutInner(contentWidth + 4 + 4, visibleLines * font.getHeight() + 4);
	}

	/**
	 * 移动选中项到指定项。索引合法性的判断在此执行，不需要调用方另行判断。
	 */
	public static void moveSelection(int index) {
		if(mode == 1) {
			index += items.length;
			selectedIndex = index % items.length;
			/* 如果选中项已经看不见了，则调整到最大/最小看得见的地方 */
			if(selectedIndex < topLine)
				topLine = selectedIndex;
			else if(selectedIndex >= topLine + visibleLines)
				topLine = selectedIndex - visibleLines + 1;
		}
	}

	/**
	 * 处理按键输入。
	 */
	public static void handleInput(int keyCode) {
		if(!ready) return;
		boolean fire = 0 != Input.fireState;
		boolean upPressed = Input.isKeyDown(256);
		boolean downPressed = Input.isKeyDown(128);
		switch(mode) {
		case 1:
			if(upPressed) moveSelection(selectedIndex - 1);
			else if(downPressed) moveSelection(selectedIndex + 1);
			break;
		case 2:
			if(upPressed) topLine = Math.max(0, topLine - 1);
			else if(downPressed) topLine = Math.min(topLine + 1, scrollRange - 1);
			break;
		case 4:
			if(!Countdown.isRunning()) Countdown.start(0, timeout);
			else if(Countdown.hasElapsed(0, keyCode) || fire)
				mode = 6;
			break;
		}
	}

	/**
	 * 绘制当前菜单。
	 */
	public static void paint(Graphics g) {
		if(!ready)
			return;
		if(!canDraw) {
			Timer.sleep(85);
			return;
		}
		int x = originX;
		int y = originY;
		int width = MenuScreen.width;
		int height = MenuScreen.height;
		int titleY = y;
		int subtitleY = y;
		int lineHeight = MenuScreen.font.getHeight() + 2;
		if(subtitleChars != null)
			subtitleY -= lineHeight;
		if(titleChars != null)
			titleY = subtitleY - lineHeight;
		MenuScreen.frameY = titleY;
		switch(mode) {
		case 1:
		case 2:
			if(wrappedLines != null) {
				int extraBottom = height;
				if(titleChars != null) extraBottom += MenuScreen.font.getHeight() + 4;
				if(subtitleChars != null) extraBottom += MenuScreen.font.getHeight() + 4;
				extraBottom = extraBottom > 170 ? extraBottom - 170 : 0;
				if(highlighted) {
					g.setColor(0x345700);
					g.fillRoundRect(x, y, MenuScreen.width - 4 - 4 + 15, availableHeight() + 9, 2, 2);
					g.setColor(0x71D93B);
					g.drawRoundRect(x, y, MenuScreen.width - 4 - 4 + 15 - 1, availableHeight() + 9 - 1, 2, 2);
				} else if(extraBottom > 0) {
					Assets.frameTop.draw(g, 0x7, MenuScreen.frameY);
					for(int i = 0; i < extraBottom; i++)
						Assets.frameMiddle.draw(g, 0x7, MenuScreen.frameY + 85 + i);
					Assets.frameBottom.draw(g, 0x7, MenuScreen.frameY + extraBottom + 85);
				} else {
					Assets.frameTop.draw(g, 0x7, MenuScreen.frameY + (height >> 1) - 85 + 5);
					Assets.frameBottom.draw(g, 0x7, MenuScreen.frameY + (height >> 1) + 5);
				}
				g.setColor(0xFFFFFF);
				if(Assets.state == 0x27) y += 5;
				if(visibleLines < wrappedLines[1].length) {
					int scrollBarHeight = availableHeight(), thumbHeight = Math.max(10, scrollBarHeight / scrollRange);
					g.fillRect(234, y + 2 + (scrollBarHeight - thumbHeight) * 100 * topLine / (scrollRange - 1) / 100, 3, thumbHeight);
					if(topLine != 0)
						Assets.arrowUp.draw(g, GameState.centerX - (Assets.arrowUp.getWidth() >> 1), y);
					if(topLine != scrollRange - 1)
						Assets.arrowDown.draw(g, GameState.centerX - (Assets.arrowUp.getWidth() >> 1), y + height - Assets.arrowDown.getHeight());
					y += Assets.arrowDown.getHeight();
				} else {
					x += 2;
					if(Assets.state == 0x12 || Assets.state == 0x13)
						width -= 4;
				}
				int textY, halfLine, pixelX = 0;
				textY = y + 2;
				if(mode == 2) textY += 5;
				boolean visible = true;
				for(int i = topLine; i < topLine + visibleLines; i++) {
					if(Assets.state == 0x12 && GameState.settings[0]) {
						if(i == (GameState.settings[2] ? 2 : 1)) {
							/* 闪烁 */
							if(++blinkCounter >= 4) {
								visible = false;
								if(blinkCounter == 7)
									blinkCounter = 0;
							}
						} else
							visible = true;
					}
					halfLine = 0;
					int anchor = Graphics.TOP | Graphics.LEFT;
					pixelX = x + 2;
					char[] chars = wrappedLines[0];
					char[] starts = wrappedLines[1];
					char[] lengths = wrappedLines[2];
					/* 行首标记：0x0B 居中，0x0C 右对齐 */
					switch(chars[starts[i]]) {
					case 11:
						anchor = Graphics.TOP | Graphics.HCENTER;
						pixelX = x + width / 2 - 2 * (width % 2);
						halfLine = 1;
						break;
					case 12:
						anchor = Graphics.TOP | Graphics.RIGHT;
						pixelX += MenuScreen.width - 4 - 4;
						halfLine = 1;
						break;
					}
					if(MenuScreen.mode == 2)
						pixelX += 7;
					if(Assets.state == 0x27) {
						if(Assets.itemEnabled[i]) {
							if(Assets.itemToggle[i] && !HitTester.iconsHidden) {
								if(Assets.itemOn[i])
									Assets.toggleOnIcon.draw(g, pixelX - 15, textY);
								else
									Assets.toggleOffIcon.draw(g, pixelX - 15, textY);
							}
						} else
							Assets.disabledIcon.draw(g, pixelX - 15, textY);
					}
					if(visible) MenuScreen.font.drawTextClipped(g, chars, starts[i] + halfLine, lengths[i] - halfLine, pixelX, textY, x, y, width, height, anchor);
					textY += MenuScreen.font.getHeight();
					if(selectedIndex != lastSelected) {
						lastSelected = selectedIndex;
						selectedWidth = MenuScreen.font.stringWidth(new String(chars).substring(starts[selectedIndex] + halfLine, starts[selectedIndex] + halfLine + lengths[selectedIndex] - halfLine)) + MenuScreen.font.charWidth('W');
						if(Assets.state == 0x27)
							selectedWidth += Assets.toggleOnIcon.getWidth() << 1;
					}
				}
				g.setColor(0xF2B700);
				int selectedRow = selectedIndex - topLine;
				if(Assets.state == 4 || Assets.state == 5)
					y += 3;
				/* 选中标志 */
				if(mode != 2 && mode != 5) {
					Assets.selectionMarker.draw(g, pixelX + (selectedWidth >> 1), y + selectedRow * MenuScreen.font.getHeight() + 3);
					Assets.selectionMarker.draw(g, pixelX - (selectedWidth >> 1) - Assets.selectionMarker.getFrameWidth(), y + selectedRow * MenuScreen.font.getHeight() + 3);
				}
			}
			break;
		case 4:
			source.draw(g, x, y);
			if(GameState.settings[2])
				MenuScreen.font.drawString(g, GameState.promptText, 120 - (MenuScreen.font.stringWidth(GameState.promptText) >> 1), 120);
			break;
		}
		if(Assets.state == 0x27)
			titleY += 5;
		else if(Assets.state == 0x29) {
			titleY -= 10;
			subtitleY -= 10;
		}
		if(titleChars != null)
			MenuScreen.font.drawText(g, titleChars, GameState.centerX, titleY);
		if(subtitleChars != null)
			MenuScreen.font.drawText(g, subtitleChars, GameState.centerX, subtitleY);
	}

	/**
	 * 返回列表项可占用的垂直空间。
	 */
	private static int availableHeight() {
		int height = MenuScreen.height - 4;
		int lineHeight = MenuScreen.font.getHeight() + 2;
		if(titleChars != null) height -= lineHeight;
		if(subtitleChars != null) height -= lineHeight;
		return height;
	}

	public static void setBounds(int left, int top, int width, int height, int align) {
		originX = left;
		originY = top;
		MenuScreen.width = width;
		MenuScreen.height = height;
		flags = align;
		/* 计算位置 */
		layoutAligned(originX, MenuScreen.width, GameState.screenWidth, 0 != (align & 0x10), 0 != (align & 0x2), 0 != (align & 0x100), 0 != (align & 0x40));
		originX = layoutResult[0];
		MenuScreen.width = layoutResult[1];
		layoutAligned(originY, MenuScreen.height, GameState.screenHeight, 0 != (align & 0x20), 0 != (align & 0x8), 0 != (align & 0x200), 0 != (align & 0x80));
		originY = layoutResult[0];
		MenuScreen.height = layoutResult[1];
		prepareContent();
	}

	/**
	 * 指定大小。调用后，坐标等框架会进行正确调整。
	 */
	private static void layoutInner(int innerWidth, int innerHeight) {
		layoutFixed(originX, MenuScreen.width, innerWidth, 0 != (flags & 0x10), 0 != (flags & 0x2), 0 != (flags & 0x40));
		originX = layoutResult[0];
		MenuScreen.width = layoutResult[1];
		layoutFixed(originY, MenuScreen.height, innerHeight, 0 != (flags & 0x20), 0 != (flags & 0x8), 0 != (flags & 0x80));
		originY = layoutResult[0];
		MenuScreen.height = layoutResult[1];
		flags = 0;
	}

	private static void layoutAligned(int position, int size, int maxSize, boolean center, boolean right, boolean fill, boolean fitContent) {
		int newSize = size;
		if(fill || fitContent) {
			if(center)
				newSize = maxSize;
			else if(right)
				newSize = position;
			else
				newSize = maxSize - position;
		}
		if(center)
			position = position - newSize / 2;
		else if(right)
			position = position - newSize;
		layoutResult[0] = position;
		layoutResult[1] = newSize;
	}

	private static void layoutFixed(int pos, int size, int wishSize, boolean center, boolean max, boolean fitContent) {
		if(fitContent) {
			if(center)
				pos = pos + (size - wishSize) / 2;
			else if(max)
				pos = size - wishSize;
			size = wishSize;
		}
		layoutResult[0] = pos;
		layoutResult[1] = size;
	}

	public static void moveDown() {
		originY += 55;
	}

	public static void handlePointer(int x, int y) {
		int arrowY = originY;
		if(Assets.state == 0x27) arrowY += 5;
		switch(Assets.state) {
		case 0x16:
		case 0x18:
		case 0x19:
		case 0x1A:
		case 0x1B:
		case 0x1C:
		case 0x1D:
		case 0x1E:
		case 0x20:
		case 0x27:
		case 0x2A:
			if(scrollRange > 1) {
				if(topLine != 0) {
					if(HitTester.contains(x, y, GameState.centerX - (Assets.arrowUp.image.getWidth() >> 1), arrowY, Assets.arrowDown.image.getWidth(), Assets.arrowDown.image.getHeight())) {
						topLine--;
						if(mode != 2)
							selectedIndex--;
						return;
					}
				}
				if(topLine != scrollRange - 1) {
					if(HitTester.contains(x, y, GameState.centerX - (Assets.arrowUp.image.getWidth() >> 1), arrowY + height - Assets.arrowDown.image.getHeight(), Assets.arrowDown.image.getWidth(), Assets.arrowDown.image.getHeight())) {
						topLine++;
						if(mode != 2)
							selectedIndex++;
						return;
					}
				}
			}
			break;
		}
		switch(Assets.state) {
		case 0x13:
		case 0x12:
		case 0x15:
		case 0x17:
		case 0x20:
		case 0x21:
		case 0x27:
		case 0x6:
		case 0x4:
		case 0x28:
		case 0x29:
			int lineY = originY + 2;
			if(Assets.state == 0x27) lineY += 5;
			for(int i = topLine; i < topLine + visibleLines; i++) {
				if(HitTester.contains(x, y, originX, lineY, width, font.getHeight())) {
					if(i == selectedIndex)
						Assets.selectionConfirmed = true;
					else
						selectedIndex = i;
					return;
				}
				lineY += font.getHeight();
			}
			break;
		}
	}
}
