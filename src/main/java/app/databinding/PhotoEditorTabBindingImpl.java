/*
 * Binds tabState to the tab layout. mapBindings fills four slots: the root at 0, the tagged tab
 * layout at 1, and the two controllers found by ID at 2 and 3. The constructor passes these on and
 * marks everything dirty. setTabState raises bit 1 and schedules a rebind. executeBindings then
 * hands the current tabState, which may be null, to PhotoEditorTabBindingAdapterKt.setTabState
 * whenever bit 1 or bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.BR;
import app.ids2.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.photoeditorlib.main.InitialViewState;
import com.elvalia.photoeditorlib.main.PhotoEditorTabBindingAdapterKt;
import com.elvalia.photoeditorlib.main.view.CropControllerView;
import com.elvalia.photoeditorlib.main.view.EffectControllerView;

public class PhotoEditorTabBindingImpl extends PhotoEditorTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The controllers are located by ID only, so only the root and the tab layout have their
        // tags cleared in the constructor.
        sparseIntArray.put(ViewIds.cropControllerView, 2);
        sViewsWithIds.put(ViewIds.effectControllerView, 3);
    }

    public PhotoEditorTabBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public PhotoEditorTabBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (CropControllerView) objArr[2], (EffectControllerView) objArr[3], (TabLayout) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.editorTabLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTabState(InitialViewState initialViewState) {
        this.tabState = initialViewState;
        synchronized (this) {
            // Bit 1 marks only tabState, while bit 2 is the invalidate-all flag. Both lead to the
            // same adapter call.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.tabState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InitialViewState initialViewState = this.tabState;
        // Mask 3 covers tabState changes and invalidate-all. With neither set, the tab layout is
        // left as it is.
        if ((dirtyFlags & 3) != 0) {
            PhotoEditorTabBindingAdapterKt.setTabState(this.editorTabLayout, initialViewState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the first executeBindings() to apply tabState even before setTabState has been
            // called.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
