/*
 * Connects the ControllerInitialViewState to the tab layout. setViewState stores the state, sets
 * bit 0x1 and requests a rebind, and executeBindings hands the stored state to loadDripMainTabs
 * together with the tab layout. The three selection and picker views are found by id and only
 * handed to the base class; no value is bound to them here.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DripMainTabBindingImpl extends DripMainTabBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 2, 3 and 4 of the five-slot array; slot 0 is the root layout and slot 1
    // the tab layout.
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.zenlaNiaSelectionView, 2);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.backgroundSelectionView, 3);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.colorPickerRecyclerView, 4);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public DripMainTabBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DripMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elvalia.imagedriplib.view.background.selection.ImageBackgroundSelectionView) bindings[3]
        , (com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView) bindings[4]
        , (com.elvalia.imagedriplib.view.drip.selection.ZenlaNiaSelectionView) bindings[2]
        , (com.elvalia.imagedriplib.util.view.SelectableTabLayout) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and the tab layout have their tags cleared; the three id-located views keep
    // theirs.
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces loadDripMainTabs on the first pass even if no view state has been set, in
        // which case it receives null.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewState(@Nullable com.elvalia.imagedriplib.ControllerInitialViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.elvalia.imagedriplib.BR.viewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.imagedriplib.ControllerInitialViewState viewState = mViewState;

    if ((dirtyFlags & 0x3L) != 0) {

      // Runs for a state change (0x1) or a full invalidation (0x2). The state may be null and is
      // passed on unchanged.
      com.elvalia.imagedriplib.DripMainTabBindingAdapterKt.loadDripMainTabs(this.tabLayout, viewState);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
    flag mapping end*/
}
