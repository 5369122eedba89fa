/**
 * Loads tile bytes, recursively joining the two parts of composite ids, and cuts a sprite image
 * into 32×32 pixel blocks.
 */
public final class ImageTiles {
	/**
	 * 读取图块数据。复合资源由两个部分拼接而成，后一部分缺失时只返回前一部分。
	 */
	public static byte[] loadTile(int file) {
		if(0x06000000 == (file & 0x1F000000) && 0 == (file & 0xFF0000)) {
			int index = file & 0x7FFF;
			int headFile = Resources.tileParts[index];
			int tailFile = Resources.tileParts[index + 2];
			byte[] head = loadTile(headFile);
			byte[] tail = Resources.load(tailFile);
			if(tail == null)
				return head;
			return ByteMerger.concat(head, tail);
		}
		return Resources.load(file);
	}

	/**
	 * 将图片从左到右切成 32×32 的图块，每块为一个像素颜色数组。
	 */
	public static int[][] splitImageRows(SpriteImage sprite, int imgFile, int leftW) {
		// A 100-pixel-wide image gives 100 >> 5 = 3 blocks; the 4 leftover columns are not copied.
		int[][] rgbs = new int[sprite.image.getWidth() >> 5][32 * 32];
		for(int i = 0; i < rgbs.length; i++)
			sprite.image.getRGB(rgbs[i], 0, 32, i << 5, 0, 32, 32);
		return rgbs;
	}
}
