package resources.photo.ids;

/** The drawable resources of the legacy preferences screen (PhotoPreferenceActivity). */
public final class DrawableIds {
    public static final int ic_arrow_back = com.elvalia.mirrorfree.R.drawable.ic_arrow_back;
}
