/*
 * Builds an AppInstallAdBinding from an inflated root view. The two-argument constructor asks
 * ViewDataBinding.mapBindings to gather the root and every view whose id is in sViewsWithIds into
 * a 13-slot array. The three-argument constructor casts those slots into the typed fields. No
 * variables are bound, so mDirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public class AppInstallAdBindingImpl extends AppInstallAdBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each key is a view id and each value is that view's slot in the array mapBindings returns.
   * Slot 0 holds the root, so the ids take slots 1 through 12.
   */
  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.imgCancel, 1);
    sViewsWithIds.put(app.ids.ViewIds.imgAppIcon, 2);
    sViewsWithIds.put(app.ids.ViewIds.tvAppName, 3);
    sViewsWithIds.put(app.ids.ViewIds.tvPublisherName, 4);
    sViewsWithIds.put(app.ids.ViewIds.btnInstall, 5);
    sViewsWithIds.put(app.ids.ViewIds.imgGooglePlayIcon, 6);
    sViewsWithIds.put(app.ids.ViewIds.tvGooglePlay, 7);
    sViewsWithIds.put(app.ids.ViewIds.tvEditorChoice, 8);
    sViewsWithIds.put(app.ids.ViewIds.imgWheatStart, 9);
    sViewsWithIds.put(app.ids.ViewIds.imgWheatEnd, 10);
    sViewsWithIds.put(app.ids.ViewIds.tvDesc, 11);
    sViewsWithIds.put(app.ids.ViewIds.recyclerViewSS, 12);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nonzero value means a binding pass is pending. It starts at -1, so the binding reads as
   * dirty even before the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public AppInstallAdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 13 is one root slot plus the twelve mapped ids. It must stay at least one above the
    // largest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Each slot is cast to the type the parent constructor expects. For example, btnInstall's id
   * maps to 5, so bindings[5] becomes the AppCompatButton argument; a view of another type there
   * throws ClassCastException.
   */
  public AppInstallAdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[5]
        , (ShapeableImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[9]
        , (RecyclerView) bindings[12]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the instance lock, which hasPendingBindings and
        // executeBindings also take, so neither sees it mid-change.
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
      // No expressions are bound, so a pass only resets the flag to 0. hasPendingBindings then
      // returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
