/*
 * Turns an inflated layout into a SlideshowPreviewBinding. mapBindings puts the root in slot 0,
 * imgCancel in slot 1 and recyclerViewSSPreview in slot 2. The constructor casts them, sets the
 * tags and calls invalidateAll. No variables are bound, so a binding pass only clears mDirtyFlags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SlideshowPreviewBindingImpl extends SlideshowPreviewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.imgCancel, 1);
    sViewsWithIds.put(app.ids.ViewIds.recyclerViewSSPreview, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public SlideshowPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 matches the root slot plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SlideshowPreviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slot 2 must be a RecyclerView; this class only exposes it and sets no adapter on it.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 ends the pending state that invalidateAll set.
      mDirtyFlags = 0;
    }
  }
}
