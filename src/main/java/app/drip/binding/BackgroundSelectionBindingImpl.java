/*
 * Fills the views from the mapBindings slots and tints the preview icon from the bound state.
 * setState sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings later takes and clears those bits under the lock. It reads the stroke-or-text
 * colour from the state using the root view's context and applies it through setTint.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BackgroundSelectionBindingImpl extends BackgroundSelectionBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the three-slot bindings array is the view found by this id; the constructor takes
    // slot 0 as the root layout and slot 1 as the preview icon.
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.backgroundRecyclerView, 2);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public BackgroundSelectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public BackgroundSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    // Tags are cleared on the views in slots 0 and 1; the list in slot 2, reached through
    // sViewsWithIds, is left as it is.
    this.previewIcon.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit, so the first pass applies the tint even if setState is never
    // called; in that case the tint is 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so an earlier state bit is dropped; bit 0x2 already
        // lies inside the 0x3 mask that executeBindings checks.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.state is accepted. The value is cast, so an object of another type throws
    // ClassCastException, and any other id returns false without touching the binding.
    if (com.elvalia.imagedriplib.BR.state == variableId) {
      setState((background.BackgroundItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base is 0, so no observable field is registered and
    // there is nothing to react to.
    return false;
  }

  @Override
  public void setState(@Nullable background.BackgroundItemState State) {
    this.mState = State;
    synchronized(this) {
      // Bit 0x1 records the state change, and the rebind requested below picks it up.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.elvalia.imagedriplib.BR.state);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setState arriving during a binding
      // pass sets a fresh bit and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    int stateStrokeOrTextColorW0Context = 0;
    background.BackgroundItemState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null state the colour stays 0, and setTint still runs with 0.
        if (state != null) {
          // read State.getStrokeOrTextColor()
          stateStrokeOrTextColorW0Context = state.getStrokeOrTextColor(this.getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: after setState(s) the snapshot is 0x1, and 0x1 & 0x3 is non-zero, so the colour
      // read from s is applied to the preview icon.
      widgetadapters.ImageViewBindingAdapters.setTint(this.previewIcon, stateStrokeOrTextColorW0Context);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
    flag mapping end*/
}
