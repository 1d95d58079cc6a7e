package bindingadapters;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The drip background cells' thumbnails: the stroke width, and for the first and last cells the
 * rounded outer side (left when roundLeft, else right; 8 px corners).
 */
public final class ShapeBindingAdapter {
    private ShapeBindingAdapter() {
    }

    public static void setStroke(ShapeableImageView view, float width) {
        view.setStrokeWidth(width);
    }

    public static void setStroke(ShapeableImageView view, float width, boolean roundLeft) {
        view.setStrokeWidth(width);
        float corner = 8 * view.getResources().getDisplayMetrics().density;
        ShapeAppearanceModel.Builder shape = ShapeAppearanceModel.builder();
        if (roundLeft) {
            shape.setTopLeftCornerSize(corner).setBottomLeftCornerSize(corner);
        } else {
            shape.setTopRightCornerSize(corner).setBottomRightCornerSize(corner);
        }
        view.setShapeAppearanceModel(shape.build());
    }
}
