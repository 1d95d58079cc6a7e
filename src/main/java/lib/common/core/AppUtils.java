package lib.common.core;

import android.content.Context;

public final class AppUtils {

	/**
	 * The store link's referrer parameter naming this app as the source; the caller appends "_" and the ad id.
	 */
	public static String getReferrerTag(Context context) {
		// Only the '=' inside the value is percent-encoded, so utm_source stays part of the
		// referrer parameter.
		return "&referrer=utm_source%3D" + context.getPackageName();
	}

	private AppUtils() {
	}
}
