/*
 * Builds NativeAdSlideBinding from an inflated layout. mapBindings gathers the root and eight
 * id-mapped views into a nine-slot array. The constructor casts each slot into the parent's
 * parameters, and invalidateAll marks the binding dirty and requests a pass. mDirtyFlags is the
 * only state because the layout binds no variables.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telriro.ads.PhShimmerBannerAdView;

public class NativeAdSlideBindingImpl extends NativeAdSlideBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.viewIndicator, 1);
    sViewsWithIds.put(app.ids.ViewIds.tvTitle, 2);
    sViewsWithIds.put(app.ids.ViewIds.tvSubTitle, 3);
    sViewsWithIds.put(app.ids.ViewIds.btnPrimary, 4);
    sViewsWithIds.put(app.ids.ViewIds.btnSecondary, 5);
    sViewsWithIds.put(app.ids.ViewIds.spaceBetween, 6);
    sViewsWithIds.put(app.ids.ViewIds.nativeAdContainer, 7);
    sViewsWithIds.put(app.ids.ViewIds.spaceBottom, 8);
  }

  /**
   * Starts nonzero so the binding counts as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public NativeAdSlideBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 plus indices 1 to 8 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public NativeAdSlideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // bindings[0] goes to the parent as rootLayout, so this class keeps no field of its own for
    // it. viewIndicator is cast only to View, so any view type is accepted under that id.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (PhShimmerBannerAdView) bindings[7]
        , (Space) bindings[6]
        , (Space) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[1]
        );
    // super has already assigned the inherited rootLayout, so its tag can be cleared here.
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
      // Nothing is applied to the views; the pass just resets the pending flag.
      mDirtyFlags = 0;
    }
  }
}
