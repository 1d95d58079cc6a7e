/*
 * Wires CrossPromoShapeBinding to an inflated layout. mapBindings returns a two-slot array with
 * the root at 0 and the imgCrossPromoSS view at 1. The constructor casts and stores both before
 * invalidateAll marks the binding dirty. The layout has no expressions, so mDirtyFlags alone
 * tracks whether a pass is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public class CrossPromoShapeBindingImpl extends CrossPromoShapeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.imgCrossPromoSS, 1);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public CrossPromoShapeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root plus the single mapped id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public CrossPromoShapeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slot 1 must hold a ShapeableImageView; a plain image view under that id makes this cast
    // throw ClassCastException.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        );
    // The root must be a ConstraintLayout; its tag is cleared before setRootTag attaches this
    // binding.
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
      // Clearing to 0 is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
