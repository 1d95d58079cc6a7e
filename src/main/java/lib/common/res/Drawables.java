package lib.common.res;

/**
 * Drawables of the free-crop screen's mode buttons.
 */
public final class Drawables {
	/**
	 * These are drawable resource ids, resolved through Resources or a view.
	 */
	public static final int crop_border = R.drawable.crop_border;
	public static final int crop_border_selected = R.drawable.crop_border_selected;

	private Drawables() {
	}
}
