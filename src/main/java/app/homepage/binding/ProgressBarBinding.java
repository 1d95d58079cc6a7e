/*
 * Data binding for a LinearLayout holding a progress bar, with no variables or expressions.
 * mapBindings fills a 2-slot array: slot 0, the root, stays here, and slot 1, the progress bar,
 * goes to the base class. The dirty flag only records that a pass is pending, and executeBindings
 * just clears it.
 */
package app.homepage.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.homepagelib.ViewIds;

public class ProgressBarBinding extends ProgressBaseBinding {
   /**
    * No included layouts, so mapBindings gets null for this table.
    */
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final LinearLayout mboundView0;
   public long mDirtyFlags;

   static {
      // Places the progress bar in slot 1 of the 2-slot array; the root always takes slot 0.
      sViewsWithIds.put(ViewIds.progressBar, 1);
   }

   public ProgressBarBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   public ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observable local fields are tracked, matching onFieldChange, which never reports a
      // change.
      super(bindingComponent, root, 0, (ProgressBar)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // No values to push; clearing the flag is the whole pass, so hasPendingBindings turns
         // false afterwards.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // A single bit is enough since there is only one kind of pending work.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Every variable id is accepted and its value ignored, so the method returns true for any
      // input.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields exist, so no field change ever triggers a rebind.
      return false;
   }
}
