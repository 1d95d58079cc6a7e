/*
 * Maps the inherited flag to View.VISIBLE when true and View.INVISIBLE, never View.GONE, when
 * false.
 */
package app.visibility;

import android.view.View;

public final class ViewVisibility extends ToggleState {

    public final int getVisibility() {
        return this.getVisible() ? View.VISIBLE : View.INVISIBLE;
    }

    public ViewVisibility(boolean visible) {
        super(visible);
    }
}
