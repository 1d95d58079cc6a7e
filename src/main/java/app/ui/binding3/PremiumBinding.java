/*
 * Binds the premium layout: the short constructor maps 49 views with ViewDataBinding.mapBindings,
 * and the long one passes 47 of them to BasePremiumBinding, keeps the two progress bars, clears
 * the tags of slots 0–25 and requests a rebind. executeBindings then sets visibility, images and
 * text to fixed values and tints both progress bars with colorWhite. dirtyFlags, guarded by
 * synchronizing on this, is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import bindingadapters.ImageViewBindingAdapters;
import bindingadapters.ProgressBarBindingAdapters;
import premium.R;
import textadapters.TextBindingAdapter;

public class PremiumBinding extends BasePremiumBinding
{
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   /**
    * Filled by the static block at the end of the class during class initialization, so it is
    * complete before any constructor passes it to mapBindings.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Bit set of pending work: -1 during construction, 2 after invalidateAll, 0 once
    * executeBindings takes its snapshot; only bits 1 and 2 are tested.
    */
   public long dirtyFlags;
   public final ProgressBar progressBarImage1;
   public final ProgressBar progressBarImage2;

   public PremiumBinding(DataBindingComponent bindingComponent, View root) {
      // 49 is the slot count: slots 26–48 are located through viewIdMap, and slots 0–25 are the
      // views whose tags the long constructor clears.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, includedLayouts, viewIdMap));
   }

   public PremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A wrong index here puts the wrong view in a field, or throws ClassCastException when the
      // types differ.
      super(bindingComponent, root, 0, (AppCompatButton)bindings[44], (ConstraintLayout)bindings[17], (FrameLayout)bindings[28], (Group)bindings[2], (Group)bindings[1], (Group)bindings[3], (AppCompatImageView)bindings[29], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[47], (AppCompatImageView)bindings[41], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[9], (FrameLayout)bindings[24], (FrameLayout)bindings[20], (ConstraintLayout)bindings[0], (ScrollView)bindings[31], (ShimmerFrameLayout)bindings[5], (View)bindings[4], (Space)bindings[48], (Space)bindings[26], (AppCompatTextView)bindings[16], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[23], (AppCompatTextView)bindings[30], (AppCompatTextView)bindings[45], (AppCompatTextView)bindings[46], (AppCompatTextView)bindings[43], (AppCompatTextView)bindings[42], (AppCompatTextView)bindings[39], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[37], (AppCompatTextView)bindings[38], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[6], (View)bindings[33], (View)bindings[32], (View)bindings[40], (View)bindings[36], (View)bindings[34], (View)bindings[27], (View)bindings[35]);
      this.dirtyFlags = -1;
      // Every view in slots 0–25 has its tag cleared here, including the two progress bars
      // assigned partway through.
      this.contentLayout.setTag(null);
      this.gro1.setTag(null);
      this.gro2.setTag(null);
      this.gro3.setTag(null);
      this.imgFirst.setTag(null);
      this.imgSecond.setTag(null);
      this.imgThird.setTag(null);
      this.imgWrapper1.setTag(null);
      this.progressBarImage1 = (ProgressBar)bindings[21];
      this.progressBarImage1.setTag(null);
      this.progressBarImage2 = (ProgressBar)bindings[25];
      this.progressBarImage2.setTag(null);
      this.imgWrapper2.setTag(null);
      this.rootLayout.setTag(null);
      this.shimmerLayout.setTag(null);
      this.shimmerOverlay.setTag(null);
      this.tvBenefit1.setTag(null);
      this.tvBenefit2.setTag(null);
      this.tvBenefit3.setTag(null);
      this.tvFreeTrialInfo.setTag(null);
      this.tvFreeTrialSubtitle.setTag(null);
      this.tvFreeTrialTitle.setTag(null);
      this.tvRecurrence.setTag(null);
      this.tvRenewalInfo.setTag(null);
      this.tvRenewalTitle.setTag(null);
      this.tvTitle1.setTag(null);
      this.tvTitle2.setTag(null);
      this.tvTitle3.setTag(null);
      // The root is tagged with this binding only after the child tags are cleared; the
      // invalidateAll that follows schedules the first executeBindings.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are copied and zeroed under the lock, and the views are updated outside it, so
      // an invalidateAll during the update sets the flags again and requests another rebind.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Mask 3 tests bits 1 and 2; after invalidateAll the flags are 2, and 3 & 2 = 2, so this
      // block runs and gives every view a constant value.
      if ((3L & dirtyFlags) != 0L) {
         this.contentLayout.setTag(null);
         this.gro1.setVisibility(0);
         this.gro2.setVisibility(0);
         this.gro3.setVisibility(0);
         ImageViewBindingAdapters.setImage(this.imgFirst, 0);
         ImageViewBindingAdapters.setImage(this.imgSecond, 0);
         ImageViewBindingAdapters.setImage(this.imgThird, 0);
         this.imgWrapper1.setVisibility(0);
         this.imgWrapper2.setVisibility(0);
         this.shimmerLayout.setVisibility(0);
         this.shimmerOverlay.setVisibility(0);
         TextBindingAdapter.setText(this.tvBenefit1, null);
         TextBindingAdapter.setText(this.tvBenefit2, null);
         TextBindingAdapter.setText(this.tvBenefit3, null);
         this.tvBenefit3.setVisibility(0);
         TextBindingAdapter.setText(this.tvFreeTrialInfo, null);
         TextBindingAdapter.setText(this.tvFreeTrialSubtitle, null);
         TextBindingAdapter.setText(this.tvFreeTrialTitle, null);
         TextBindingAdapter.setText(this.tvRecurrence, null);
         TextBindingAdapter.setText(this.tvRenewalInfo, null);
         TextBindingAdapter.setText(this.tvRenewalTitle, null);
         TextBindingAdapter.setText(this.tvTitle1, null);
         TextBindingAdapter.setText(this.tvTitle2, null);
         TextBindingAdapter.setText(this.tvTitle3, null);
      }

      // The progress bar tint is only applied on a full rebind
      if ((dirtyFlags & 2L) != 0L) {
         // With flags 2, both blocks run; a value of 1 would pass the mask-3 check but skip this
         // tint.
         ProgressBar progressBar = this.progressBarImage1;
         int colorWhite = R.color.colorWhite;
         ProgressBarBindingAdapters.setTint(progressBar, ViewDataBinding.getColorFromResource(progressBar, colorWhite));
         progressBar = this.progressBarImage2;
         ProgressBarBindingAdapters.setTint(progressBar, ViewDataBinding.getColorFromResource(progressBar, colorWhite));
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   // Views without binding expressions, mapped to their slot in the bindings array
   static {
      // Slots 26–48 continue straight after slots 0–25, and 48 is the last index that the count of
      // 49 allows, so adding a view here means raising that count.
      viewIdMap.put(R.id.spaceTop, 26);
      viewIdMap.put(R.id.viewStatusBarBg, 27);
      viewIdMap.put(R.id.frgToolbar, 28);
      viewIdMap.put(R.id.imgClose, 29);
      viewIdMap.put(R.id.tvFreeTrialUIRestore, 30);
      viewIdMap.put(R.id.scrollView, 31);
      viewIdMap.put(R.id.viewGradient, 32);
      viewIdMap.put(R.id.viewFirstToSecond, 33);
      viewIdMap.put(R.id.viewSecondToThird, 34);
      viewIdMap.put(R.id.viewThirdToBottom, 35);
      viewIdMap.put(R.id.viewScrollViewBottomShadow, 36);
      viewIdMap.put(R.id.tvTerms, 37);
      viewIdMap.put(R.id.tvTermsAndPrivacySeparator, 38);
      viewIdMap.put(R.id.tvPrivacy, 39);
      viewIdMap.put(R.id.viewPlayStoreCardBg, 40);
      viewIdMap.put(R.id.imgPlayStore, 41);
      viewIdMap.put(R.id.tvPlayStoreErrorTitle, 42);
      viewIdMap.put(R.id.tvPlayStoreErrorInfo, 43);
      viewIdMap.put(R.id.btnGoPlayStore, 44);
      viewIdMap.put(R.id.tvNoConnectionSubtitle, 45);
      viewIdMap.put(R.id.tvNoConnectionTitle, 46);
      viewIdMap.put(R.id.imgNoConnection, 47);
      viewIdMap.put(R.id.spaceBottom, 48);
   }
}
