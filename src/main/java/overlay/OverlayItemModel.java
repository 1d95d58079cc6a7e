/*
 * Maps the inherited visible flag to View.VISIBLE or View.INVISIBLE, so a hidden item keeps its
 * layout space rather than being collapsed as GONE.
 */
package overlay;

import android.view.View;

public final class OverlayItemModel extends OverlayItemViewState {
    public OverlayItemModel(boolean visible) {
        super(visible);
    }

    public final int getVisibility() {
        return isVisible() ? View.VISIBLE : View.INVISIBLE;
    }
}
