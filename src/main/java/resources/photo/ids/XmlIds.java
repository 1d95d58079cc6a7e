package resources.photo.ids;

/** The xml resources of the legacy preferences screen (PhotoPreferenceActivity). */
public final class XmlIds {
    /**
     * The id of the preference xml, not of a layout.
     */
    public static final int photo_preferences = com.elvalia.mirrorfree.R.xml.photo_preferences;
}
