package galleryres;

import com.elvalia.mirrorfree.R;

/**
 * Texts of the gallery picker's views.
 */
public final class StringResources {
    public static final int gallerylib_media_selection_title = R.string.gallerylib_media_selection_title;

    /**
     * Holds constants only and is never instantiated.
     */
    private StringResources() {
    }
}
