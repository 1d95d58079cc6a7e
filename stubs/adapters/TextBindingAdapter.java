// Stand-in for the data-binding adapters library's text setter (androidx.databinding.adapters, not served by Maven
// Central), under the package the binding classes import: the text is set only when it changed.
package adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
