/*
 * Concrete binding that shows or hides a RelativeLayout according to a VisibilityToggle. The image
 * view is found by id and passed to the base class, while the root and the RelativeLayout are
 * found by binding tag. setGlitch and invalidateAll set dirty bits and ask for a rebind, and
 * executeBindings copies the toggle's visibility onto the RelativeLayout. The image view gets no
 * bound values here.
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
import app.visibility2.VisibilityToggle;

public class ImageGlitchBindingImpl extends ImageGlitchBinding {
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final LinearLayout mboundView0;
   public final RelativeLayout mboundView1;
   public long mDirtyFlags;

   static {
      // The image view's id maps to slot 2, after the tagged root in slot 0 and the layout in slot
      // 1.
      sViewsWithIds.put(ViewIds.imageViewGlitch, 2);
   }

   public ImageGlitchBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Three slots: two tagged views plus the one image view mapped by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public ImageGlitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[2]);
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      RelativeLayout glitchLayout = (RelativeLayout)bindings[1];
      this.mboundView1 = glitchLayout;
      glitchLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and resetting the bits under one lock means a setGlitch call made during this pass
      // keeps its bit for the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0 marks a changed glitch; bit 1 (set by invalidateAll) forces a full rebind.
      VisibilityToggle glitch = this.glitch;
      long glitchDirty = dirtyFlags & 3L;
      // Example: a null glitch with flags 2 from invalidateAll gives visibility 0, which is
      // View.VISIBLE.
      int visibility = glitchDirty != 0L && glitch != null ? glitch.getVisibility() : 0;
      if (glitchDirty != 0L) {
         this.mboundView1.setVisibility(visibility);
      }
   }

   @Override
   public void setGlitch(VisibilityToggle glitch) {
      this.glitch = glitch;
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
         // Replacing the bits with 2 still passes the mask of 3, so the toggle is read again.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
