package shapeadapters;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The drip list's first and last cells: the first rounds its start corners, the last its end
 * corners, by the item's corner size; a picked cell is drawn opaque, the others dimmed.
 */
public final class ShapeBindingAdapter {
    private ShapeBindingAdapter() {
    }

    public static void applyShape(ShapeableImageView view, float cornerSize, boolean isSelected) {
        // In LTR the start side is the left, so the first cell rounds its left corners; in RTL it
        // rounds its right ones.
        apply(view, cornerSize, view.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR, isSelected);
    }

    public static void applyAlternateShape(ShapeableImageView view, float cornerSize, boolean isSelected) {
        // The opposite side: in LTR the last cell rounds its right corners, in RTL its left.
        apply(view, cornerSize, view.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR, isSelected);
    }

    private static void apply(ShapeableImageView view, float cornerSize, boolean roundLeft, boolean isSelected) {
        roundSide(view, cornerSize, roundLeft);
        // Unpicked cells are drawn at 80% opacity.
        view.setAlpha(isSelected ? 1f : 0.8f);
    }

    /** Rounds the view's left corners when roundLeft, else its right corners. */
    public static void roundSide(ShapeableImageView view, float cornerSize, boolean roundLeft) {
        // A fresh builder for each call, so corners not set below stay square and no earlier
        // rounding carries over.
        ShapeAppearanceModel.Builder shape = ShapeAppearanceModel.builder();
        if (roundLeft) {
            shape.setTopLeftCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize);
        } else {
            shape.setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize);
        }
        view.setShapeAppearanceModel(shape.build());
    }
}
