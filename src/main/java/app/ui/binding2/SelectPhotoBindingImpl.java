/*
 * Binds an inflated layout whose root and both mapped children are LinearLayouts. mapBindings
 * returns a three-slot array; the constructor casts slot 1 to layoutSelectPhoto and slot 2 to
 * layoutTakePhoto. It then clears the root tag, attaches the binding to root and marks it dirty,
 * with mDirtyFlags as the only state.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectPhotoBindingImpl extends SelectPhotoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.layoutSelectPhoto, 1);
    sViewsWithIds.put(app.ids.ViewIds.layoutTakePhoto, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public SelectPhotoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 and the two mapped ids at 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SelectPhotoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // All three slots are LinearLayouts, so a swapped index here would still cast without error
    // and store the wrong container.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // There is nothing to bind, so the pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
