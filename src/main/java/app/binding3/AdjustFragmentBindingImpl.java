/*
 * Binds an AdjustItemViewState onto four views: a LinearLayout root, a divider, an icon and a
 * label. setAdjustItem and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the icon, tint,
 * text, text colour and divider visibility from the item, and writes them to the views.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;
import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState;
import imageadapters.ImageViewBindingAdapters;

public class AdjustFragmentBindingImpl extends AdjustFragmentBinding {
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final View dividerView;
   public final LinearLayout mboundView0;
   public final AppCompatImageView mboundView2;
   public final AppCompatTextView mboundView3;
   /**
    * Pending-change bits, read and written only under this object's lock; setAdjustItem ORs in bit
    * 0 and invalidateAll assigns bit 1.
    */
   public long mDirtyFlags;

   public AdjustFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Four slots, one per view; with no includes and a null sViewsWithIds, slots 0 to 3 are
      // filled from the layout's tagged views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public AdjustFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      // All bits are set here, but invalidateAll at the end of the constructor overwrites this
      // with 2, so the first pass runs with bit 1 alone.
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // mapBindings has already used the binding tag to find this view, so the tag is cleared; the
      // divider, icon and text views below are handled the same way.
      rootLayout.setTag((Object)null);
      View divider = (View)bindings[1];
      this.dividerView = divider;
      divider.setTag((Object)null);
      AppCompatImageView iconView = (AppCompatImageView)bindings[2];
      this.mboundView2 = iconView;
      iconView.setTag((Object)null);
      AppCompatTextView textView = (AppCompatTextView)bindings[3];
      this.mboundView3 = textView;
      textView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The copy and the reset share one lock, so a setAdjustItem call made during this pass keeps
      // its bit for the next pass instead of losing it.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0 marks a changed item; bit 1 (set by invalidateAll) forces a full rebind.
      AdjustItemViewState adjustItem = this.adjustItem;
      // The result is nonzero for flags 1 after setAdjustItem, 2 after invalidateAll, or 3 after
      // both.
      long itemDirty = dirtyFlags & 3L;
      int iconRes;
      int iconTint;
      int textColor;
      String text;
      int dividerVisibility;
      // With a null item the views are still written, using 0 and null; visibility 0 is
      // View.VISIBLE and text colour 0 is fully transparent.
      if (itemDirty != 0L && adjustItem != null) {
         iconRes = adjustItem.getIconRes();
         iconTint = adjustItem.getIconTint(this.getRoot().getContext());
         textColor = adjustItem.getTextColor(this.getRoot().getContext());
         text = adjustItem.getText(this.getRoot().getContext());
         dividerVisibility = adjustItem.getDividerVisibility();
      } else {
         iconRes = 0;
         text = null;
         iconTint = 0;
         textColor = 0;
         dividerVisibility = 0;
      }

      if (itemDirty != 0L) {
         this.dividerView.setVisibility(dividerVisibility);
         ImageViewBindingAdapters.setImageResource(this.mboundView2, iconRes);
         ImageViewBindingAdapters.setTint(this.mboundView2, iconTint);
         TextBindingAdapter.setText(this.mboundView3, text);
         this.mboundView3.setTextColor(textColor);
      }
   }

   @Override
   public void setAdjustItem(AdjustItemViewState adjustItem) {
      this.adjustItem = adjustItem;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      // Listeners are notified under the BR.viewState id, and then the base class is asked to run
      // executeBindings for the new bit.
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
         // Assigning instead of ORing drops bit 0, but bit 1 on its own still passes the mask of
         // 3, so the item is read again.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
