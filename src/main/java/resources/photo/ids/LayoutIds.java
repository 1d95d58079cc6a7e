package resources.photo.ids;

/** The layout resources of the legacy preferences screen (PhotoPreferenceActivity). */
public final class LayoutIds {
    /**
     * A layout resource id, not a view id.
     */
    public static final int prefs_settings = com.elvalia.mirrorfree.R.layout.prefs_settings;
}
