/*
 * Reads length-prefixed big-endian ints as DataOutputStream writes them; a negative count throws
 * NegativeArraySizeException.
 */
import java.io.DataInputStream;
import java.io.IOException;

public final class StreamReader {
	/**
	 * 读取 int 数组：先是个数，再是各个 int。
	 */
	public static int[] readIntArray(DataInputStream in) throws IOException {
		int[] array = new int[in.readInt()];
		for(int i = 0; i < array.length; i++)
			array[i] = in.readInt();
		return array;
	}
}
