import javax.microedition.lcdui.Graphics;

/**
 * 包装设备的系统字体。
 */
public final class Font {
	private final javax.microedition.lcdui.Font font = javax.microedition.lcdui.Font.getDefaultFont();

	public int getHeight() {
		return font.getHeight();
	}

	public int charWidth(char c) {
		return font.charWidth(c);
	}

	public int charsWidth(char[] chars) {
		return font.charsWidth(chars, 0, chars.length);
	}

	public int stringWidth(String s) {
		return font.stringWidth(s);
	}

	/**
	 * 按宽度折行。返回 {全部字符, 各行起点, 各行长度, 各行像素宽}。'\n' 结束一行且不属于该行；
	 * 过宽的行在能放下的最后一个空格处断开；行首的 \u000b（居中）和 \u000c（右对齐）留在行里但不占宽度。
	 */
	public char[][] wrapText(String text, int maxWidth) {
		char[] chars = text.toCharArray();
		StringBuffer starts = new StringBuffer(), lengths = new StringBuffer(), widths = new StringBuffer();
		int i = 0;
		while(i < chars.length) {
			int start = i, lineWidth = 0, space = -1, spaceWidth = 0;
			for(; i < chars.length && chars[i] != '\n'; i++) {
				int w = i == start && (chars[i] == '\u000b' || chars[i] == '\u000c') ? 0 : font.charWidth(chars[i]);
				if(chars[i] == ' ') {
					space = i;
					spaceWidth = lineWidth;
				}
				if(lineWidth + w > maxWidth && i > start)
					break;
				lineWidth += w;
			}
			int end = i;
			if(i == chars.length || chars[i] == '\n')
				i++;
			else if(space > start) {
				end = space;
				lineWidth = spaceWidth;
				i = space + 1;
			}
			starts.append((char)start);
			lengths.append((char)(end - start));
			widths.append((char)lineWidth);
		}
		return new char[][]{chars, starts.toString().toCharArray(), lengths.toString().toCharArray(), widths.toString().toCharArray()};
	}

	/**
	 * 在裁剪区内按 anchor 画字符，之后恢复原来的裁剪区。
	 */
	public void drawTextClipped(Graphics g, char[] chars, int offset, int length, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor) {
		int oldX = g.getClipX(), oldY = g.getClipY(), oldW = g.getClipWidth(), oldH = g.getClipHeight();
		g.setClip(clipX, clipY, clipW, clipH);
		g.setFont(font);
		g.drawChars(chars, offset, length, x, y, anchor);
		g.setClip(oldX, oldY, oldW, oldH);
	}

	public void drawString(Graphics g, String s, int x, int y) {
		g.setFont(font);
		g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * 以 x 为中心画字符。
	 */
	public void drawText(Graphics g, char[] chars, int x, int y) {
		g.setFont(font);
		g.drawChars(chars, 0, chars.length, x, y, Graphics.TOP | Graphics.HCENTER);
	}
}
