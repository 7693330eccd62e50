/* Stand-in for B4A's File keywords: the app's internal folder and its assets (File.DirAssets). */
package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	/**
	 * Looks only in the file system, so a file in DirAssets reads as missing here, unlike B4A,
	 * whose Exists also looks in the assets.
	 */
	public static boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = ASSETS.equals(dirSource) ? BA.applicationContext.getAssets().open(fileSource)
				: new java.io.FileInputStream(new java.io.File(dirSource, fileSource));
		OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		out.close();
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
			setObject(new ByteArrayInputStream(buffer, start, length));
		}
	}
}
