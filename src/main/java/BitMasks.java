/**
 * Precomputes single-bit masks: bits[5] is 32, bits[31] is Integer.MIN_VALUE.
 */
public final class BitMasks {
	/**
	 * bits[j] = 1 << j。
	 */
	public static final int[] bits = new int[32];

	static {
		for(int j = 0; j < 32; j++)
			bits[j] = 1 << j;
	}
}
