package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.f_2;
import androidx.databinding.h_2;

/**
 * Binding with one root frame and no expressions; passes only clear dirty state.
 */
public class FrameBindingImpl extends AbstractFrameBinding  {

    public static final h_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public FrameBindingImpl(f_2 bindingComponent, View root) {
        // One slot for the root frame; no ids are mapped.
        this(bindingComponent, root, h_2.C(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FrameBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.rootFrame.setTag(null);
        I(root);
        z();
    }

    @Override
    public void m() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean x() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        F();
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
