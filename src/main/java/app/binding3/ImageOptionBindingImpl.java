/*
 * Concrete binding that shows or hides a RelativeLayout according to a ViewVisibility. The image
 * view is found by id and passed to the base class; the root and the RelativeLayout are found by
 * binding tag. setOption and invalidateAll set dirty bits and ask for a rebind, and
 * executeBindings then sets the layout's visibility. The image view is not touched.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.ViewIds;
import app.visibility.ViewVisibility;

public class ImageOptionBindingImpl extends ImageOptionBinding {
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final LinearLayout mboundView0;
   public final RelativeLayout mboundView1;
   public long mDirtyFlags;

   static {
      // The image view's id maps to slot 2, after the tagged root in slot 0 and the layout in slot
      // 1.
      sViewsWithIds.put(ViewIds.imageViewFilter, 2);
   }

   public ImageOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Three slots: two tagged views plus the image view mapped by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public ImageOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[2]);
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      RelativeLayout optionLayout = (RelativeLayout)bindings[1];
      this.mboundView1 = optionLayout;
      optionLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and resetting the bits under one lock means a setOption call made during this
         // pass keeps its bit for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0 marks a changed option; bit 1 (set by invalidateAll) forces a full rebind.
      ViewVisibility option = this.option;
      long optionDirty = dirtyFlags & 3L;
      // Example: a null option with flags 2 from invalidateAll gives 0, which is View.VISIBLE, so
      // the layout is shown.
      int visibility = optionDirty != 0L && option != null ? option.getVisibility() : 0;
      if (optionDirty != 0L) {
         this.mboundView1.setVisibility(visibility);
      }
   }

   @Override
   public void setOption(ViewVisibility option) {
      this.option = option;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      // Listeners are notified under the BR.viewState id, and then the base class is asked to
      // rebind.
      this.notifyPropertyChanged(BR.viewState);
      super.requestRebind();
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
         // Replacing the bits with 2 still passes the mask of 3, so the option is read again.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
