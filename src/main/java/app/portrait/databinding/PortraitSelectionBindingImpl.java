/*
 * Data binding for the portrait selection layout. It maps the colour selection view, the image
 * portrait selection view and the tab layout into the base class, and keeps a tab model that no
 * expression reads. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flag, so a rebind writes nothing to the views.
 */
package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.portraitlib.BindingIds;
import com.elvalia.portraitlib.PortraitSegmentationTabSelection;
import com.elvalia.portraitlib.ViewIds;
import com.elvalia.portraitlib.view.portrait.selection.color.ColorSelectionView;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView;
import com.google.android.material.tabs.TabLayout;

/**
 * The portrait controller's layout: the tab model is held for the controller; nothing is bound
 * from it to the views.
 */
public class PortraitSelectionBindingImpl extends PortraitSelectionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        // These are slot numbers in the array that mapBindings returns. Slot 0 is the root, which
        // is why four slots are requested.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.colorSelectionView, 1);
        VIEW_ID_MAP.put(ViewIds.imagePortraitSelectionView, 2);
        VIEW_ID_MAP.put(ViewIds.tabLayoutPortrait, 3);
    }

    public PortraitSelectionBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_ID_MAP));
    }

    private PortraitSelectionBindingImpl(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (ColorSelectionView) views[1], (ImagePortraitSelectionView) views[2], (TabLayout) views[3]);
        this.dirtyFlags = -1L;
        ((View) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTabModel(PortraitSegmentationTabSelection portraitSegmentationTabSelection) {
        this.mTabModel = portraitSegmentationTabSelection;
        notifyPropertyChanged(BindingIds.tabModel);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
