/*
 * Builds StoreButtonBinding from an inflated layout rooted in a FrameLayout. mapBindings fills an
 * eight-slot array with the root at 0 and seven id-mapped views at 1 to 7. The constructor casts
 * each slot into the parent's parameters, clears the root tag, attaches the binding with
 * setRootTag and calls invalidateAll. mDirtyFlags is the only state.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StoreButtonBindingImpl extends StoreButtonBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.imgIcon, 1);
    sViewsWithIds.put(app.ids.ViewIds.tvInfo1, 2);
    sViewsWithIds.put(app.ids.ViewIds.tvInfo2, 3);
    sViewsWithIds.put(app.ids.ViewIds.btnGoStore, 4);
    sViewsWithIds.put(app.ids.ViewIds.imgBtnIcon, 5);
    sViewsWithIds.put(app.ids.ViewIds.tvBtnText, 6);
    sViewsWithIds.put(app.ids.ViewIds.spaceBottom, 7);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public StoreButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: one for the root and seven for the ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public StoreButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // For example, btnGoStore's id maps to 4, so bindings[4] is cast to RelativeLayout and passed
    // first. A view of another type under that id throws ClassCastException here.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (Space) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared after its view has been read from slot 0 and before setRootTag
    // records this binding on root.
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
      // There are no expressions to evaluate, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
