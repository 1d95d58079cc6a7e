// Stand-in for the data-binding adapters library's ProgressBar setters (the library is not served):
// the members the bindings call, under the package the stand-in library uses.
package adapters;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class ProgressBarBindingAdapters {
    public static void setProgressTint(ProgressBar progressBar, int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setTint(ProgressBar progressBar, int color) {
        setProgressTint(progressBar, color);
    }
}
