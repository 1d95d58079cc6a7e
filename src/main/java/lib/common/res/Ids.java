/*
 * Republishes the free-crop screen's view ids from the library's R class as constants. They cover
 * eleven numbered buttons, the confirm, apply and cancel buttons, and the container that holds the
 * crop view.
 */
package lib.common.res;

/**
 * View ids of the free-crop screen (layout fragment_crop).
 */
public final class Ids {
	public static final int button1 = R.id.button1;
	public static final int button2 = R.id.button2;
	public static final int button3 = R.id.button3;
	public static final int button4 = R.id.button4;
	public static final int button5 = R.id.button5;
	public static final int button6 = R.id.button6;
	public static final int button7 = R.id.button7;
	public static final int button8 = R.id.button8;
	public static final int button9 = R.id.button9;
	public static final int button10 = R.id.button10;
	public static final int button11 = R.id.button11;
	public static final int button_ok = R.id.button_ok;
	public static final int button_apply_action = R.id.button_apply_action;
	public static final int button_cancel_action = R.id.button_cancel_action;
	public static final int crop_view_container = R.id.crop_view_container;

	/**
	 * Private constructor, since only the static constants are meant to be used.
	 */
	private Ids() {
	}
}
