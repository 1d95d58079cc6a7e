// Stand-in for the data-binding adapters library's ProgressBar setters (androidx.databinding.adapters, not served by
// Maven Central), under the package the binding classes import.
package bindingadapters;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public final class ProgressBarBindingAdapters {
    private ProgressBarBindingAdapters() {
    }

    public static void setProgressTint(ProgressBar view, int tint) {
        view.setProgressTintList(ColorStateList.valueOf(tint));
    }

    /** The segmentation cells' and the FX list item's loading spinner take the tint. */
    public static void setTint(ProgressBar view, int tint) {
        view.setIndeterminateTintList(ColorStateList.valueOf(tint));
    }

    public static void setLoadingTint(ProgressBar view, int tint) {
        setTint(view, tint);
    }
}
