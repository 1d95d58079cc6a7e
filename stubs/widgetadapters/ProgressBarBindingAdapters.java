// Stand-in for the data-binding adapters library's ProgressBar setters (androidx.databinding.adapters, not served by
// Maven Central), under the third package the binding classes import (the drip editor's).
package widgetadapters;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public final class ProgressBarBindingAdapters {
    private ProgressBarBindingAdapters() {
    }

    public static void setProgressTint(ProgressBar view, int tint) {
        view.setProgressTintList(ColorStateList.valueOf(tint));
    }

    /** The indicator's colour; 0 leaves the view as it is. */
    public static void setProgressColor(ProgressBar view, int color) {
        if (color != 0) view.setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
