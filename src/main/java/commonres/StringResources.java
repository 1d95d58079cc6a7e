package commonres;

import com.elvalia.mirrorfree.R;

/**
 * Texts of the storage permission prompt.
 */
public final class StringResources {
    public static final int gallerylib_access_to_photos = R.string.gallerylib_access_to_photos;
    public static final int gallerylib_storage_permission_required_allow = R.string.gallerylib_storage_permission_required_allow;
    public static final int gallerylib_allow_access = R.string.gallerylib_allow_access;
    public static final int gallerylib_storage_permission_required_go_to_app_settings =
            R.string.gallerylib_storage_permission_required_go_to_app_settings;
    public static final int gallerylib_go_to_settings = R.string.gallerylib_go_to_settings;

    private StringResources() {
    }
}
