package common.lib.resources;

/**
 * String resources of the like page.
 */
public final class StringResources {
	public static final int facebook_redirect_url = R.string.facebook_redirect_url;

	private StringResources() {
	}
}
