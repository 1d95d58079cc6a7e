/*
 * Binds a FilterItemViewState onto a tile with an image loaded from a Uri, a frame with its own
 * background and visibility, a progress bar, an icon, and a label with text, text colour and
 * background colour. setItem and invalidateAll set dirty bits and ask for a rebind.
 * executeBindings takes and clears the bits, reads the item once and writes every view. The
 * progress colour does not depend on the item and is set only on a full rebind.
 */
package app.binding3;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.BackgroundBindingAdapter;
import bindingadapters.ColorConverters;
import bindingadapters.TextBindingAdapter;
import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.ColorIds;
import filter.FilterItemViewState;
import imageadapters.ImageViewBindingAdapters;
import progressbar.ProgressBarBindingAdapters;

public class ImageItemBindingImpl extends ImageItemBinding {
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final LinearLayout mboundView0;
   public final RelativeLayout mboundView2;
   public final ProgressBar mboundView3;
   public final AppCompatImageView mboundView4;
   public final TextView mboundView5;
   public long mDirtyFlags;

   public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Six slots, all filled from tagged views because sViewsWithIds is null; each tag is cleared
      // once its view is stored.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1, the image, goes to the base class; slot 0 and slots 2 to 5 stay in this class's
      // fields.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[1]);
      // invalidateAll below overwrites this, so the first pass sees bit 1 only.
      this.mDirtyFlags = -1L;
      this.imageView.setTag((Object)null);
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      RelativeLayout frameLayout = (RelativeLayout)bindings[2];
      this.mboundView2 = frameLayout;
      frameLayout.setTag((Object)null);
      ProgressBar progressBar = (ProgressBar)bindings[3];
      this.mboundView3 = progressBar;
      progressBar.setTag((Object)null);
      AppCompatImageView iconView = (AppCompatImageView)bindings[4];
      this.mboundView4 = iconView;
      iconView.setTag((Object)null);
      TextView textView = (TextView)bindings[5];
      this.mboundView5 = textView;
      textView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and resetting the bits under one lock means a setItem call made during this pass
         // keeps its bit for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0 marks a changed item; bit 1 (set by invalidateAll) forces a full rebind.
      FilterItemViewState item = this.item;
      // The result is nonzero for flags 1 from setItem, 2 from invalidateAll, or 3 from both.
      long itemDirty = 3L & dirtyFlags;
      int iconVisibility;
      GradientDrawable frameBackground;
      int progressVisibility;
      String text;
      Uri imageUri;
      int frameVisibility;
      int textBackgroundColor;
      int textColor;
      if (itemDirty != 0L && item != null) {
         // The icon visibility and the frame background are worked out with the root view's
         // context; the other values are read straight from the item.
         iconVisibility = item.getIconVisibility(this.getRoot().getContext());
         frameBackground = item.getFrameBackground(this.getRoot().getContext());
         progressVisibility = item.getProgressVisibility();
         text = item.getText();
         imageUri = item.getImageUri();
         frameVisibility = item.getFrameVisibility();
         textBackgroundColor = item.getTextBackgroundColor();
         textColor = item.getTextColor();
      } else {
         // A null item still overwrites the views: a null image Uri, a null frame background and
         // text, and 0 for colours and visibilities, where 0 is View.VISIBLE.
         frameBackground = null;
         iconVisibility = 0;
         textColor = 0;
         progressVisibility = 0;
         frameVisibility = 0;
         textBackgroundColor = 0;
         text = null;
         imageUri = null;
      }

      if (itemDirty != 0L) {
         ImageViewBindingAdapters.loadImage(this.imageView, imageUri);
         BackgroundBindingAdapter.setBackground(this.mboundView2, frameBackground);
         this.mboundView2.setVisibility(frameVisibility);
         this.mboundView3.setVisibility(progressVisibility);
         this.mboundView4.setVisibility(iconVisibility);
         // The label background starts as a colour int and is turned into a drawable by
         // ColorConverters before it is set.
         BackgroundBindingAdapter.setBackground(this.mboundView5, ColorConverters.convertColorToDrawable(textBackgroundColor));
         TextBindingAdapter.setText(this.mboundView5, text);
         this.mboundView5.setTextColor(textColor);
      }

      // Tests bit 1 only, so the progress colour is set on the first pass and after invalidateAll,
      // but not when setItem alone changes the item.
      if ((dirtyFlags & 2L) != 0L) {
         ProgressBar progressBar = this.mboundView3;
         // ColorIds.white is looked up through the progress bar's own context.
         ProgressBarBindingAdapters.setProgressColor(progressBar, ViewDataBinding.getColorFromResource(progressBar, ColorIds.white));
      }
   }

   @Override
   public void setItem(FilterItemViewState item) {
      this.item = item;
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
         // The value 2 both passes the item mask of 3 and triggers the progress-colour step.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
