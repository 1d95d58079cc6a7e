/*
 * Keeps the ids of the full-screen promo layout's views as constants copied from this module's R
 * class, so other code can name them through one class.
 */
package lib.common.core;

/**
 * View ids of the full-screen promo layout.
 */
public final class ViewIds {
	public static final int fs_promo_layout = R.id.fs_promo_layout;
	public static final int fs_promo_content_container = R.id.fs_promo_content_container;
	public static final int fs_promo_sub_container = R.id.fs_promo_sub_container;
	public static final int fs_promo_close_button = R.id.fs_promo_close_button;
	public static final int fs_promo_header = R.id.fs_promo_header;
	public static final int fs_sub_header = R.id.fs_sub_header;
	public static final int fs_message = R.id.fs_message;
	public static final int fs_promo_imageview = R.id.fs_promo_imageview;
	public static final int fs_promo_icon = R.id.fs_promo_icon;
	public static final int fs_button_action = R.id.fs_button_action;

	/**
	 * A private constructor, so the class holds constants only and is never instantiated.
	 */
	private ViewIds() {
	}
}
