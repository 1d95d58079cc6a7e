package lib.common.core;

/**
 * Layouts of the full-screen promo.
 */
public final class Layouts {
	/**
	 * Not the same class as lib.common.res.Layouts, which has the same simple name.
	 */
	public static final int promo_layout = R.layout.promo_layout;

	private Layouts() {
	}
}
