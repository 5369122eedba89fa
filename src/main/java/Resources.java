/*
 * Reads jar resources named by their decimal number, plus the /tiles table read when the class
 * initializes. load gathers a whole resource into bytes, and open wraps one for typed reads.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 jar 里的资源。数字资源以十进制数字命名，如 /733。
 */
public final class Resources {
	/**
	 * 复合图块表，读自资源 /tiles。
	 */
	public static int[] tileParts;

	static {
		// A read error leaves tileParts null.
		try {
			DataInputStream in = new DataInputStream(Resources.class.getResourceAsStream("/tiles"));
			tileParts = StreamReader.readIntArray(in);
			close(in);
		} catch(IOException e) {}
	}

	public static DataInputStream open(int file) {
		return new DataInputStream(stream(file));
	}

	/**
	 * 返回资源的全部字节，没有该资源时返回 null。
	 */
	public static byte[] load(int file) {
		InputStream in = stream(file);
		if(in == null)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try {
			// read returns -1 at the end of the stream, which ends the loop; an IOException
			// partway through makes load return null.
			for(int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			in.close();
		} catch(IOException e) {
			return null;
		}
		return out.toByteArray();
	}

	private static InputStream stream(int file) {
		// File 733 becomes the path "/733".
		return Resources.class.getResourceAsStream(new StringBuffer("/").append(file).toString());
	}

	public static void close(DataInputStream in) {
		try {
			in.close();
		} catch(IOException e) {}
	}
}
