/*
 * Re-exports the gallery picker's layout IDs from the app's R class as constants, so gallery code
 * can refer to them through this class.
 */
package galleryres;

import com.elvalia.mirrorfree.R;

/**
 * Layouts of the gallery picker's views.
 */
public final class LayoutResources {
    public static final int view_gallery_lib_folders = R.layout.view_gallery_lib_folders;
    public static final int view_gallery_lib_media_list = R.layout.view_gallery_lib_media_list;
    public static final int view_permission_required = R.layout.view_permission_required;
    public static final int view_gallery_lib_selected_media_list = R.layout.view_gallery_lib_selected_media_list;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private LayoutResources() {
    }
}
