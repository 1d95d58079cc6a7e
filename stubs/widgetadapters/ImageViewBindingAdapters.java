// Stand-in for the data-binding adapters library's ImageView setters (androidx.databinding.adapters, not served by
// Maven Central), under the package the drip editor's cell bindings import: tint, ring colour and a plain colour image.
package widgetadapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public final class ImageViewBindingAdapters {
    private ImageViewBindingAdapters() {
    }

    public static void setTint(ImageView view, int color) {
        bindingadapters.ImageViewBindingAdapters.setTint(view, color);
    }

    /** The item's tint; 0 leaves the view as it is. */
    public static void setTintColor(ImageView view, int color) {
        if (color != 0) setTint(view, color);
    }

    /** The ring behind the icon (the view's background tint). */
    public static void setStrokeColor(ImageView view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Shows a plain colour; 0 leaves the view as it is. */
    public static void setImageColor(ImageView view, int color) {
        if (color != 0) view.setImageDrawable(new ColorDrawable(color));
    }
}
