package bindingadapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the drip preview clear of the panel below it: its bottom margin is the overlay's margin
 * while the toolbar is shown, none while the toolbar is hidden.
 */
public final class ViewMarginAdapter {
    private ViewMarginAdapter() {
    }

    public static void setMargins(View view, int overlayMargin, int toolbarVisibility) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without margin params, the view is left unchanged and the margin is ignored.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) params).bottomMargin = toolbarVisibility == View.VISIBLE ? overlayMargin : 0;
        // Setting the params again requests a new layout, so the new margin takes effect.
        view.setLayoutParams(params);
    }
}
