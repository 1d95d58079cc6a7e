/*
 * Concrete binding for the filter screen. Ten views are found by id through sViewsWithIds and
 * three by binding tag, and all of them go to the base constructor. Only filterItem and a full
 * invalidation change any view: executeBindings shows or hides optionsLayout from the item and, on
 * a full rebind, sets the slider maximum to 100. filterOption and filterState are stored without
 * scheduling a rebind.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.FilterItem;
import com.elvalia.imagefilterlib.FilterOption;
import com.elvalia.imagefilterlib.FilterState;
import com.elvalia.imagefilterlib.ViewIds;
import com.elvalia.imagefilterlib.ui.ImageFilterControllerView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ImageFilterBindingImpl extends ImageFilterBinding {
   public static final IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots 3 to 12 of the bindings array. Slots 0 to 2 (root, slider and options
    * layout) come from binding tags instead.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final LinearLayout mboundView0;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(ViewIds.rewardedAndPlusView, 3);
      sViewsWithIds.put(ViewIds.layoutImages, 4);
      sViewsWithIds.put(ViewIds.imageViewFilter, 5);
      sViewsWithIds.put(ViewIds.imageViewOriginal, 6);
      sViewsWithIds.put(ViewIds.layoutSeekBar, 7);
      sViewsWithIds.put(ViewIds.imageViewDiff, 8);
      sViewsWithIds.put(ViewIds.cancelApplyHolder, 9);
      sViewsWithIds.put(ViewIds.imageViewCancel, 10);
      sViewsWithIds.put(ViewIds.imageViewApply, 11);
      sViewsWithIds.put(ViewIds.imageFilterControllerView, 12);
   }

   public ImageFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Thirteen slots: the three tagged views plus the ten ids put into sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   public ImageFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each slot index here must match sViewsWithIds. For example, ViewIds.cancelApplyHolder is
      // put at 9 and bindings[9] becomes cancelApplyHolder. Slots 1 and 2 are the tagged slider
      // and options layout.
      super(bindingComponent, root, 0, (RelativeLayout)bindings[9], (ImageFilterControllerView)bindings[12], (AppCompatImageView)bindings[11], (AppCompatImageView)bindings[10], (AppCompatImageView)bindings[8], (GPUImageView)bindings[5], (AppCompatImageView)bindings[6], (RelativeLayout)bindings[4], (LinearLayout)bindings[2], (RelativeLayout)bindings[7], (RewardedAndPlusView)bindings[3], (SeekBar)bindings[1]);
      this.mDirtyFlags = -1L;
      // Only the three views found by tag have their tags cleared; views found by id keep theirs.
      this.optionsLayout.setTag((Object)null);
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      this.filterSlider.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0 marks a changed filter item; bit 3 (set by invalidateAll) forces a full rebind.
      FilterItem filterItem = this.filterItem;
      // Mask 9 covers bits 0 and 3. Flags of 1 after setFilterItem give 1, and flags of 8 after
      // invalidateAll give 8, so both count as dirty.
      long filterItemDirty = 9L & dirtyFlags;
      // A null item with a dirty bit gives 0, which is View.VISIBLE, so the options layout is
      // shown.
      int optionsVisibility = filterItemDirty != 0L && filterItem != null ? filterItem.getOptionsVisibility() : 0;
      if (filterItemDirty != 0L) {
         this.optionsLayout.setVisibility(optionsVisibility);
      }

      // Tests bit 3 alone, so setFilterItem by itself never resets the slider range; only the
      // first pass and later invalidateAll calls do.
      if ((dirtyFlags & 8L) != 0L) {
         this.filterSlider.setMax(100);
      }
   }

   @Override
   public void setFilterItem(FilterItem filterItem) {
      this.filterItem = filterItem;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(BR.filterItem);
      super.requestRebind();
   }

   @Override
   public void setFilterOption(FilterOption filterOption) {
      // Stores the option without a dirty bit, a property notification or a rebind, so no view
      // changes because of this call; setFilterState below behaves the same.
      this.filterOption = filterOption;
   }

   @Override
   public void setFilterState(FilterState filterState) {
      this.filterState = filterState;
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
         // Replacing the bits drops bit 0, but bit 3 still passes the mask of 9, so the item is
         // read again as well.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }
}
