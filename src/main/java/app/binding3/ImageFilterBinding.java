/*
 * Abstract binding for the filter screen. The constructor receives twelve views that have already
 * been found: a GPUImageView preview, a SeekBar, apply, cancel, diff and original buttons, four
 * layouts, the controller view and a RewardedAndPlusView. It keeps them in final fields. Subclass
 * setters write the three model fields, filterItem, filterState and filterOption; only state and
 * option have getters here.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.FilterItem;
import com.elvalia.imagefilterlib.FilterOption;
import com.elvalia.imagefilterlib.FilterState;
import com.elvalia.imagefilterlib.ui.ImageFilterControllerView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ImageFilterBinding extends ViewDataBinding {
   public final RelativeLayout cancelApplyHolder;
   public final ImageFilterControllerView filterControllerView;
   public final AppCompatImageView applyButton;
   public final AppCompatImageView cancelButton;
   public final AppCompatImageView diffButton;
   public final GPUImageView filterPreview;
   public final AppCompatImageView originalButton;
   public final RelativeLayout imagesLayout;
   public final LinearLayout optionsLayout;
   public final RelativeLayout seekBarLayout;
   public final RewardedAndPlusView rewardedView;
   public final SeekBar filterSlider;
   /**
    * Written through setFilterItem; the subclass reads it to choose the visibility of
    * optionsLayout.
    */
   public FilterItem filterItem;
   public FilterState filterState;
   public FilterOption filterOption;

   /**
    * The subclass passes views cast from fixed slots of its bindings array, in exactly this
    * parameter order, so any reordering here needs the same change there. Several parameters are
    * AppCompatImageView, so a mismatch would still compile and bind the wrong button.
    */
   public ImageFilterBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout cancelApplyHolder, 
      ImageFilterControllerView filterControllerView, AppCompatImageView applyButton, AppCompatImageView cancelButton, 
      AppCompatImageView diffButton, GPUImageView filterPreview, AppCompatImageView originalButton, 
      RelativeLayout imagesLayout, LinearLayout optionsLayout, RelativeLayout seekBarLayout, RewardedAndPlusView rewardedView, 
      SeekBar filterSlider) {
      // The subclass passes 0 here, so no observable fields are registered for change tracking.
      super(bindingComponent, root, localFieldCount);
      this.cancelApplyHolder = cancelApplyHolder;
      this.filterControllerView = filterControllerView;
      this.applyButton = applyButton;
      this.cancelButton = cancelButton;
      this.diffButton = diffButton;
      this.filterPreview = filterPreview;
      this.originalButton = originalButton;
      this.imagesLayout = imagesLayout;
      this.optionsLayout = optionsLayout;
      this.seekBarLayout = seekBarLayout;
      this.rewardedView = rewardedView;
      this.filterSlider = filterSlider;
   }

   public abstract void setFilterItem(FilterItem filterItem);

   /**
    * In the subclass, this setter and setFilterState only store the value, unlike setFilterItem.
    */
   public abstract void setFilterOption(FilterOption filterOption);

   public abstract void setFilterState(FilterState filterState);

   public FilterOption getFilterOption() {
      return this.filterOption;
   }

   public FilterState getFilterState() {
      return this.filterState;
   }
}
