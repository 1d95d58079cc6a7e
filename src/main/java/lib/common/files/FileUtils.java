package lib.common.files;

import android.content.Context;

import java.io.File;

public final class FileUtils {

	/**
	 * The file of the given name in the given folder of the app's files directory; the folder is made when missing.
	 */
	public static File getFile(String name, Context context, String folder) {
		File directory = new File(context.getFilesDir(), folder);
		// mkdirs also returns false when the folder already exists. If making it fails, that only
		// shows when the returned file is written.
		directory.mkdirs();
		return new File(directory, name);
	}

	private FileUtils() {
	}
}
