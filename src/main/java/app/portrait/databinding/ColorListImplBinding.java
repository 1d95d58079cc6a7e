package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.f_2;
import androidx.databinding.h_2;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.portraitlib.ResourceIds;

/**
 * No variables are bound; dirtyFlags only marks the initial pass.
 */
public class ColorListImplBinding extends ColorListBinding {

    public static final h_2.i_2 INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    public ColorListImplBinding(f_2 component, View view) {
        // Collects 2 views; the RecyclerView at slot 1 is found through VIEW_ID_MAP.
        this(component, view, h_2.C(component, view, 2, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void m() {
        // Nothing to bind, so executing only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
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
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        F();
    }

    public ColorListImplBinding(f_2 component, View view, Object[] views) {
        super(component, view, 0, (RecyclerView) views[1]);
        this.dirtyFlags = -1;
        // Root is slot 0 and is tagged in the layout, hence not in the id map.
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        I(view);
        z();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ResourceIds.recyclerViewColorSelection, 1);
    }
}
