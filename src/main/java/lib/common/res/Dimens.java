package lib.common.res;

/**
 * Dimensions the free-crop view fits the photo with.
 */
public final class Dimens {
	/**
	 * These are resource ids, not pixel sizes. Resolve them through Resources before use.
	 */
	public static final int crop_button_size = R.dimen.crop_button_size;
	public static final int toolbar_height = R.dimen.toolbar_height;

	private Dimens() {
	}
}
