package app.ui;

import com.elvalia.mirrorfree.R;

/**
 * State list animator of a gallery media cell.
 */
public final class AnimatorResources {
    /**
     * Takes its value from the app's R class. Refer to this field, not to a copied number.
     */
    public static final int gallerylib_item_animator = R.animator.gallerylib_item_animator;

    private AnimatorResources() {
    }
}
