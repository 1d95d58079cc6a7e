// Stand-in for the data-binding adapters library's ProgressBar colour setter (the library is not served), under the
// package the duotone bindings import.
package progressbinding;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class ProgressBarBindingAdapters {
    public static void setProgressColor(ProgressBar progressBar, int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }
}
