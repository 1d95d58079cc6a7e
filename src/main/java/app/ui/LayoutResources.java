package app.ui;

import com.elvalia.mirrorfree.R;

/**
 * Layout of a gallery media cell.
 */
public final class LayoutResources {
    /**
     * Takes its value from the app's R class. Refer to this field, not to a copied number.
     */
    public static final int view_gallery_lib_media_list_item = R.layout.view_gallery_lib_media_list_item;

    private LayoutResources() {
    }
}
