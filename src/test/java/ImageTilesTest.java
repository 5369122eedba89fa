/*
 * Checks how ImageTiles builds tile data from numbered resources through the tileParts table, and
 * how it cuts a row of an image into 32-pixel tiles. Both resource files are written to the test
 * classpath first.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import org.junit.Test;

public class ImageTilesTest {
	@Test
	public void loadTileJoinsTheHeadAndTailOfCompositeIds() throws Exception {
		Game.write(5, new byte[]{1, 2});
		Game.write(6, new byte[]{3});
		Resources.tileParts = new int[]{5, 5, 6, 999, 0x06000000, 0, 6};
		// A plain id loads its resource unchanged.
		assertArrayEquals(new byte[]{1, 2}, ImageTiles.loadTile(5));
		assertArrayEquals(new byte[]{1, 2, 3}, ImageTiles.loadTile(0x06000000));
		assertArrayEquals(new byte[]{1, 2}, ImageTiles.loadTile(0x06000001));
		assertArrayEquals(new byte[]{1, 2, 3, 3}, ImageTiles.loadTile(0x06000004));
		// This id is expected to yield null instead of tile bytes.
		assertNull(ImageTiles.loadTile(0x06010000));
	}

	@Test
	public void splitImageRowsCutsThirtyTwoPixelTilesLeftToRight() throws Exception {
		Game.start();
		int[] pixels = new int[100 * 32];
		// Each pixel is opaque and unique, so a misplaced pixel fails the comparison.
		for(int i = 0; i < pixels.length; i++)
			pixels[i] = 0xFF000000 | i;
		int[][] tiles = ImageTiles.splitImageRows(new SpriteImage(Image.createRGBImage(pixels, 100, 32, true)), 0, 0);
		// A 100-pixel-wide row gives three whole 32-pixel tiles; the last 4 columns are left out.
		assertEquals(3, tiles.length);
		for(int t = 0; t < 3; t++)
			for(int y = 0; y < 32; y++)
				for(int x = 0; x < 32; x++)
					assertEquals(pixels[y * 100 + t * 32 + x], tiles[t][y * 32 + x]);
	}
}
