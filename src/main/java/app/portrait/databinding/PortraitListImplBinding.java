package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.f_2;
import androidx.databinding.h_2;
import androidx.recyclerview.widget.RecyclerView;

import portraitlist.PortraitListViewState;

import com.elvalia.portraitlib.ResourceIds;

/**
 * Binding whose list model is stored but never applied to views; dirtyFlags only tracks the
 * initial pass.
 */
public class PortraitListImplBinding extends PortraitListBinding {

    public static final h_2.i_2 INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public PortraitListImplBinding(f_2 component, View view) {
        this(component, view, h_2.C(component, view, 2, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setListModel(PortraitListViewState portraitListViewState) {
        // No dirty bit and no notification, unlike the other setters; changing the model alone
        // updates nothing on screen.
        this.mListModel = portraitListViewState;
    }

    @Override
    public void m() {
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
            // Initial pass uses bit 2; m() clears it without binding anything.
            this.dirtyFlags = 2;
        }
        F();
    }

    public PortraitListImplBinding(f_2 component, View view, Object[] views) {
        // RecyclerView is slot 1 via the id map, the root LinearLayout slot 0.
        super(component, view, 0, (RecyclerView) views[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        I(view);
        z();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ResourceIds.portraitRecyclerView, 1);
    }
}
