// Stand-in for the data-binding adapters library's image and background setters (androidx.databinding.adapters,
// not served by Maven Central), under the package the binding classes import.
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    /** An image view shows the drawable; any other view takes it as its background. */
    public static void setDrawable(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
