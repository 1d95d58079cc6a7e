/*
 * Builds RewardedAdBinding from an inflated layout. mapBindings places the root in slot 0 and five
 * id-mapped views in slots 1 to 5, and those slots are cast for the parent constructor. After
 * tagging, invalidateAll sets mDirtyFlags to 1 and requests a pass, which only clears the flag
 * because nothing is bound.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RewardedAdBindingImpl extends RewardedAdBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.rewardedBg, 1);
    sViewsWithIds.put(app.ids.ViewIds.tvTitle, 2);
    sViewsWithIds.put(app.ids.ViewIds.imgCancel, 3);
    sViewsWithIds.put(app.ids.ViewIds.imgIcon, 4);
    sViewsWithIds.put(app.ids.ViewIds.tvInfo, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public RewardedAdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 is one slot for the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public RewardedAdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // For example, rewardedBg's id maps to 1, so bindings[1] becomes the third argument. It is
    // cast only to View, so that id can sit on any view type.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (View) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        );
    // Slot 0 must be a ConstraintLayout. Its tag is cleared before setRootTag attaches this
    // binding to root.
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
      // The pass updates no views and only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
