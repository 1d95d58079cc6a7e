/*
 * Binding adapter that sets every corner of a ShapeableImageView to one radius, building from its
 * current shape model so its other shape settings are kept.
 */
package app.ui.binding4

import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView

object ViewCornerUtil {

    @JvmStatic
    @BindingAdapter("app:cornerRadiusBinding")
    fun setCornerRadius(shapeableImageView: ShapeableImageView, radius: Float) {
        shapeableImageView.shapeAppearanceModel = shapeableImageView.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(radius)
            .build()
    }
}
