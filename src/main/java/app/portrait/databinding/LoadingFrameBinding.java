package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding with no variables, so its one dirty bit only marks the initial pass and m() has nothing
 * to apply.
 */
public class LoadingFrameBinding extends FrameLayoutBinding {

    public static final androidx.databinding.h_2.i_2 INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP = null;
    public long dirtyFlags;

    public LoadingFrameBinding(androidx.databinding.f_2 component, View view) {
        // Collects 1 view from the layout, with no includes and no extra id map, into the array
        // the next constructor unpacks.
        this(component, view, androidx.databinding.h_2.C(component, view, 1, INCLUDES, VIEW_ID_MAP));
    }

    public LoadingFrameBinding(androidx.databinding.f_2 component, View view, Object[] views) {
        super(component, view, 0, (FrameLayout) views[0]);
        // All bits set until z() below narrows them to the initial-binding bit.
        this.dirtyFlags = -1L;
        this.frameLayout.setTag(null);
        I(view);
        z();
    }

    @Override
    public void m() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void z() {
        // Bit 1 is the only flag this binding uses; nonzero makes x() report pending work.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        F();
    }
}
