package lib.common.res;

/**
 * Layouts of the free-crop screen.
 */
public final class Layouts {
	/**
	 * Has the same simple name as lib.common.core.Layouts, so check which one is imported.
	 */
	public static final int fragment_crop = R.layout.fragment_crop;

	private Layouts() {
	}
}
