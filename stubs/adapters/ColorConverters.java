// Stand-in for the data-binding adapters library's colour converters (androidx.databinding.adapters.Converters,
// not served by Maven Central), under the package the binding classes import.
package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public final class ColorConverters {
    private ColorConverters() {
    }

    public static ColorDrawable colorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList colorToStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
