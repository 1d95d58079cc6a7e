/*
 * Binds a GlitchItemViewState onto a tile with an image loaded from a Uri, a frame with its own
 * background and visibility, a progress bar, an icon, and a label with text, text colour and
 * background colour. All six views, the image included, are kept in this class. setState and
 * invalidateAll set dirty bits and ask for a rebind, and executeBindings reads the state once and
 * writes every view. The progress colour is set only on a full rebind.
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
import glitch.GlitchItemViewState;
import imageadapters.ImageViewBindingAdapters;
import progressbar.ProgressBarBindingAdapters;

public class ImageStateBindingImpl extends ImageStateBinding {
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final LinearLayout mboundView0;
   public final AppCompatImageView mboundView1;
   public final RelativeLayout mboundView2;
   public final ProgressBar mboundView3;
   public final AppCompatImageView mboundView4;
   public final TextView mboundView5;
   public long mDirtyFlags;

   public ImageStateBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Six slots, all filled from tagged views because sViewsWithIds is null.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public ImageStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Unlike the other bindings with an image view, this one passes no views to the base class,
      // so the image in slot 1 is held here as mboundView1.
      super(bindingComponent, root, 0);
      // invalidateAll at the end of the constructor overwrites this with 2, so the first pass sees
      // bit 1 only.
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // mapBindings has already used the tag to find this view, so it is cleared; the other five
      // views are handled the same way.
      rootLayout.setTag((Object)null);
      AppCompatImageView imageView = (AppCompatImageView)bindings[1];
      this.mboundView1 = imageView;
      imageView.setTag((Object)null);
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
         // Taking and resetting the bits under one lock means a setState call made during this
         // pass keeps its bit for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0 marks a changed state; bit 1 (set by invalidateAll) forces a full rebind.
      GlitchItemViewState state = this.state;
      // The result is nonzero for flags 1 from setState, 2 from invalidateAll, or 3 from both.
      long stateDirty = 3L & dirtyFlags;
      int iconVisibility;
      GradientDrawable frameBackground;
      int progressVisibility;
      Uri imageUri;
      int frameVisibility;
      int textBackgroundColor;
      int textColor;
      String text;
      if (stateDirty != 0L && state != null) {
         // The icon visibility and the frame background are worked out with the root view's
         // context; the other values are read straight from the state.
         iconVisibility = state.getIconVisibility(this.getRoot().getContext());
         frameBackground = state.getFrameBackground(this.getRoot().getContext());
         progressVisibility = state.getProgressVisibility();
         imageUri = state.getImageUri();
         frameVisibility = state.getFrameVisibility();
         textBackgroundColor = state.getTextBackgroundColor();
         textColor = state.getTextColor();
         text = state.getText();
      } else {
         // A null state still overwrites the views: a null image Uri, a null frame background and
         // text, and 0 for colours and visibilities, where 0 is View.VISIBLE.
         frameBackground = null;
         iconVisibility = 0;
         progressVisibility = 0;
         frameVisibility = 0;
         textBackgroundColor = 0;
         textColor = 0;
         text = null;
         imageUri = null;
      }

      if (stateDirty != 0L) {
         ImageViewBindingAdapters.loadImage(this.mboundView1, imageUri);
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
      // but not when setState alone changes the state.
      if ((dirtyFlags & 2L) != 0L) {
         ProgressBar progressBar = this.mboundView3;
         // ColorIds.white is looked up through the progress bar's own context.
         ProgressBarBindingAdapters.setProgressColor(progressBar, ViewDataBinding.getColorFromResource(progressBar, ColorIds.white));
      }
   }

   @Override
   public void setState(GlitchItemViewState state) {
      this.state = state;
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
         // Any set bit counts as pending, such as bit 0 after setState, until executeBindings
         // resets the flags to 0.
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
         // The value 2 both passes the state mask of 3 and triggers the progress-colour step.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
