/*
 * Abstract data-binding base for a view that shows one AdjustItemViewState. A subclass implements
 * setAdjustItem to store the item and schedule a rebind, and getAdjustItem returns the shared
 * field.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState;

public abstract class AdjustFragmentBinding extends ViewDataBinding {
   public AdjustItemViewState adjustItem;

   public AdjustFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setAdjustItem(AdjustItemViewState adjustItem);

   public AdjustItemViewState getAdjustItem() {
      return this.adjustItem;
   }
}
