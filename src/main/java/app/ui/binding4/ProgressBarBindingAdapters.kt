/*
 * Binding adapter that tints a ProgressBar's indeterminate drawable with the given color; when the
 * bar has no such drawable, the call does nothing.
 */
package app.ui.binding4

import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

object ProgressBarBindingAdapters {

    @BindingAdapter("app:indeterminateTint")
    @JvmStatic
    fun setIndeterminateTint(progressBar: ProgressBar, @ColorInt color: Int) {
        if (progressBar.indeterminateDrawable != null) {
            DrawableCompat.setTint(progressBar.indeterminateDrawable, color)
        }
    }
}
