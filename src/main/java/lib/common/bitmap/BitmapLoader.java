package lib.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import app.bitmap.BitmapDecoder;

/**
 * Reads a photo file sampled down to a maximum side, for the free-crop view.
 */
public final class BitmapLoader {

	private BitmapLoader() {
	}

	/**
	 * The longer side of the screen, the largest bitmap side worth decoding for it.
	 */
	public static int getMaxSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Takes the longer side in either orientation: 1080 x 2400 gives 2400.
		return Math.max(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Decodes the file with the sample size that keeps it near maxSize; sampleOut[0] receives the
	 * sample size (the factor back to the original) and heightOut[0] the original height.
	 * Returns null when the file cannot be decoded.
	 */
	public static Bitmap decodeBitmap(String path, int maxSize, int[] sampleOut, int[] heightOut) {
		if (path == null) return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Computed from the bounds pass; multiplying by sampleOut[0] maps sizes back to the
		// original.
		int sampleSize = BitmapDecoder.Companion.getInstance().calculateSampleSize(options, maxSize);
		// Both out arrays, each of length 1 or more, are written before the final decode, even
		// when that decode then returns null.
		sampleOut[0] = sampleSize;
		// This is the original file's height, not the sampled bitmap's.
		heightOut[0] = options.outHeight;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
