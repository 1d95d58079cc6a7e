/*
 * Holds one FrameLayout for a layout binding. A subclass passes the view in after mapping, and it
 * supplies the binding logic.
 */
package app.portrait.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameLayoutBinding(Object obj, View view, int fieldCount, FrameLayout frameLayout) {
        super(obj, view, fieldCount);
        this.frameLayout = frameLayout;
    }
}
