package resources.photo.ids;

/** The id resources of the legacy preferences screen (PhotoPreferenceActivity). */
public final class ViewIds {
    public static final int content_frame = com.elvalia.mirrorfree.R.id.content_frame;
    public static final int toolbar = com.elvalia.mirrorfree.R.id.toolbar;
}
