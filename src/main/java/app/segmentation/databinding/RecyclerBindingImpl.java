package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.h_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout whose root is a list; there are no variables, so only the view is cached.
 */
public class RecyclerBindingImpl extends AbstractRecyclerBinding  {

    public static final h_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public RecyclerBindingImpl(f_2 bindingComponent, View root) {
        // One slot, holding the root list view, so no id map is needed.
        this(bindingComponent, root, h_2.C(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RecyclerBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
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
