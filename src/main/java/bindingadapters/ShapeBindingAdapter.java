package bindingadapters;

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
        // The radius is 8 dp converted to pixels. For example, 8 × 2.0 density = 16 px.
        shapeadapters.ShapeBindingAdapter.roundSide(view, 8 * view.getResources().getDisplayMetrics().density, roundLeft);
    }
}
