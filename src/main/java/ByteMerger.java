/**
 * Concatenates two byte arrays into a new array; a null argument throws NullPointerException when
 * its length is read.
 */
public final class ByteMerger {
	/**
	 * 返回新数组：先 head，后 tail。
	 */
	public static byte[] concat(byte[] head, byte[] tail) {
		byte[] bytes = new byte[head.length + tail.length];
		System.arraycopy(head, 0, bytes, 0, head.length);
		System.arraycopy(tail, 0, bytes, head.length, tail.length);
		return bytes;
	}
}
