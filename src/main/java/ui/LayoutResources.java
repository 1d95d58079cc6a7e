package ui;

import com.elvalia.mirrorfree.R;

/**
 * Layout of a gallery folder row.
 */
public final class LayoutResources {
    /**
     * Refers to the app's R, so callers need not import that class.
     */
    public static final int view_gallery_lib_folders_item = R.layout.view_gallery_lib_folders_item;

    private LayoutResources() {
    }
}
