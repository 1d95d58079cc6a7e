/*
 * Static adapters that act on the cell's imgSketch view through the view's binding; only the image
 * setter goes through SketchModeView itself.
 */
package sketchadapters;

import android.view.ViewGroup;

import com.elvalia.imagesketchlib.sketchmodeview.SketchModeView;

/**
 * Binding adapters of the sketch mode cell: the preview's size (dp), its colour filter (0 clears it) and its image.
 */
public final class SketchModeViewAdapters {
    private SketchModeViewAdapters() {
    }

    public static void setImageSize(SketchModeView view, int imageSize) {
        // Converts dp to pixels by screen density and truncates the result: 33 dp at density 1.5
        // gives 49.5, stored as 49 px.
        int size = (int) (imageSize * view.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams layoutParams = view.getBinding().imgSketch.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        // Writing the params back is what requests a new layout; changing width and height alone
        // would not.
        view.getBinding().imgSketch.setLayoutParams(layoutParams);
    }

    public static void setColorFilter(SketchModeView view, int colorFilter) {
        if (colorFilter == 0) {
            view.getBinding().imgSketch.clearColorFilter();
        } else {
            view.getBinding().imgSketch.setColorFilter(colorFilter);
        }
    }

    public static void setDrawableRes(SketchModeView view, int drawableRes) {
        // A 0 resource leaves the current image in place rather than clearing it.
        if (drawableRes != 0) {
            view.setSketchModeImage(drawableRes);
        }
    }
}
