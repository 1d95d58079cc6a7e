// Stand-in for the data-binding adapters library's ImageView setters (androidx.databinding.adapters, not served by
// Maven Central), under the package the segmentation bindings import: the tint and image resource they set.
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

    public static void setIconTint(ImageView view, int color) {
        setTint(view, color);
    }

    public static void setFailedIcon(ImageView view, int resId) {
        setImageResource(view, resId);
    }
}
