// Stand-in for the data-binding adapters library's ImageView setters (androidx.databinding.adapters, not served by
// Maven Central), under the package the segmentation and FX bindings import: the tint and image resource they set.
package bindingadapters;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class ImageViewBindingAdapters {
    private ImageViewBindingAdapters() {
    }

    public static void setTint(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** The item's icon tint; 0 leaves the view as it is. */
    public static void setIconTint(ImageView view, int color) {
        if (color != 0) setTint(view, color);
    }

    /** The item's icon; 0 leaves the view as it is. */
    public static void setIconSrc(ImageView view, int resId) {
        if (resId != 0) setImageResource(view, resId);
    }

    public static void setFailedIcon(ImageView view, int resId) {
        setImageResource(view, resId);
    }
}
