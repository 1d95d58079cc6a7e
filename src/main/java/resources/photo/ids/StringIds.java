package resources.photo.ids;

/** The string resources of the legacy preferences screen (PhotoPreferenceActivity). */
public final class StringIds {
    /**
     * The names are spelled as the resources spell them; renaming one breaks the link.
     */
    public static final int photo_actvity_app_recommand = com.elvalia.mirrorfree.R.string.photo_actvity_app_recommand;
    public static final int photo_activity_share_title = com.elvalia.mirrorfree.R.string.photo_activity_share_title;
    public static final int app_version = com.elvalia.mirrorfree.R.string.app_version;
}
