/*
 * Binds the options layout, which has no expressions. The constructor resolves the three views
 * from the inflated root. invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear a dirty mask guarded by the binding's own lock.
 */
package app.sketch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagesketchlib.ViewIds;
import com.elvalia.imagesketchlib.slider.StartPointSlider;

public class OptionsBindingImpl extends OptionsBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Views found by id go to slots 1 and 2. Slot 0 is the root, which mapBindings fills from its
    // tag; the constructor then clears that tag.
    VIEW_IDS.put(ViewIds.progressStartPointSlider, 1);
    VIEW_IDS.put(ViewIds.progressControllerOptionsTabLayout, 2);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
   * the mask.
   */
  public long dirtyFlags = -1;

  public OptionsBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
  }

  public OptionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (LinearLayout) bindings[0], (TabLayout) bindings[2] , (StartPointSlider) bindings[1]
      );

    this.optionsContainer.setTag(null);

    setRootTag(view);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
    public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
