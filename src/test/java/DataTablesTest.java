/*
 * Checks DataTables.loadSection and unloadSection against section files that Game.write puts on
 * the test classpath. Each file holds a leading byte, then length-prefixed int arrays. The tests
 * check which tables a section number fills and in what order, and how a file with too few arrays
 * fails.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import org.junit.Test;

public class DataTablesTest {
	/** Writes a section file: the leading byte, then each array as its count and its ints. */
	private static void write(int file, int[]... arrays) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		for(int[] array : arrays) {
			out.writeInt(array.length);
			for(int value : array)
				out.writeInt(value);
		}
		Game.write(file, bytes.toByteArray());
	}

	private static int[][] tables733() {
		// The ten tables section 733 fills, listed in the order the file's arrays feed them.
		return new int[][]{DataTables.table14, DataTables.table22, DataTables.table3, DataTables.table20, DataTables.table32,
			DataTables.table57, DataTables.table2, DataTables.table17, DataTables.table52, DataTables.table35};
	}

	@Test
	public void aSectionFillsItsTablesInFileOrderAndUnloadClearsThem() throws Exception {
		int[][] arrays = new int[10][];
		for(int i = 0; i < 10; i++)
			arrays[i] = new int[]{i, -i};
		write(733, arrays);
		DataTables.loadSection(733);
		assertArrayEquals(arrays, tables733());
		DataTables.unloadSection(733);
		// After unloading, all ten tables are expected to be null.
		assertArrayEquals(new int[10][], tables733());
	}

	@Test
	public void sectionsReadOnlyTheArraysTheirCaseReads() throws Exception {
		// Section 1 reads no arrays, so a file holding only the leading byte loads.
		write(1);
		DataTables.loadSection(1);
		write(360, new int[]{7});
		DataTables.loadSection(360);
		// One array is too few for section 348, so reading its second array hits the end of the
		// stream.
		write(348, new int[]{7});
		try {
			DataTables.loadSection(348);
			fail();
		} catch(EOFException e) {}
		write(348, new int[]{7}, new int[]{8});
		DataTables.loadSection(348);
	}

	@Test
	public void aShortSectionThrowsAndKeepsTheTablesReadBeforeIt() throws Exception {
		// Section 630 fills table26 first; the missing second array throws before table23 is set.
		write(630, new int[]{5});
		try {
			DataTables.loadSection(630);
			fail();
		} catch(EOFException e) {}
		assertArrayEquals(new int[]{5}, DataTables.table26);
		assertNull(DataTables.table23);
	}
}
