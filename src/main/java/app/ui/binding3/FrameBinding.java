/*
 * Binding for a layout whose only mapped view is a root FrameLayout. The constructor maps one
 * slot, clears that view's tag and marks the binding dirty; executeBindings has no expressions to
 * apply and only clears the flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends BaseFrameBinding {
   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   public static final SparseIntArray viewIdMap = null;
   public long dirtyFlags;
   public FrameBinding(DataBindingComponent bindingComponent, View root) {
      // With a count of 1 and no view-id map, mapBindings yields a one-slot array; slot 0 is cast
      // to FrameLayout as rootFrame.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
   }

   public FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (FrameLayout)bindings[0]);
      // invalidateAll replaces this with 1 straight away; either nonzero value makes
      // hasPendingBindings return true until executeBindings runs.
      this.dirtyFlags = -1L;
      this.rootFrame.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
