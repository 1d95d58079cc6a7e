/*
 * Wraps the inflated colour panel. mapBindings fills a two-slot array from the id table, the
 * constructor passes the colour picker row on to the base binding and keeps the root frame, and a
 * 64-bit dirty mask, with all bits set at first, tracks whether a rebind is pending.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the colour panel; it has no bound expressions, so a rebind only clears the dirty
 * flags.
 */
public class LayoutColorSelectionBindingImpl extends LayoutColorSelectionBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The colour row goes to slot 1; slot 0 is the root layout.
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.colorPickerRecyclerView, 1);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public LayoutColorSelectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the length of the array mapBindings fills, one more than the highest slot in
    // sViewsWithIds. sIncludes is null, so no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public LayoutColorSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared once mapBindings has read it, and setRootTag then ties this
    // binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough here: hasPendingBindings only tests for non-zero, and
        // executeBindings clears the whole mask.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
