/*
 * Abstract data-binding base that holds final references to 47 views of the premium layout, the
 * other two of PremiumBinding's 49 mapped slots being progress bars that PremiumBinding keeps
 * itself. The constructor only stores what it is given, so every view comes from the subclass,
 * which takes it from the array built by ViewDataBinding.mapBindings. The fields are public, set
 * once, and read directly by PremiumBinding's executeBindings.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BasePremiumBinding extends ViewDataBinding {
   public final AppCompatButton btnGoPlayStore;
   public final ConstraintLayout contentLayout;
   public final FrameLayout frgToolbar;
   /**
    * Three ConstraintLayout Group views; PremiumBinding takes gro1 from slot 2 and gro2 from slot
    * 1, so field order does not follow slot order, and its rebind sets all three to visibility 0
    * (View.VISIBLE).
    */
   public final Group gro1;
   public final Group gro2;
   public final Group gro3;
   /**
    * imgClose comes from viewIdMap slot 29 and is never written by PremiumBinding's
    * executeBindings.
    */
   public final AppCompatImageView imgClose;
   /**
    * imgFirst, imgSecond and imgThird each receive ImageViewBindingAdapters.setImage(view, 0)
    * whenever PremiumBinding runs its reset block.
    */
   public final AppCompatImageView imgFirst;
   public final AppCompatImageView imgNoConnection;
   public final AppCompatImageView imgPlayStore;
   public final AppCompatImageView imgSecond;
   public final AppCompatImageView imgThird;
   /**
    * imgWrapper1 is slot 24 and imgWrapper2 is slot 20; both are set to visibility 0 on rebind.
    */
   public final FrameLayout imgWrapper1;
   public final FrameLayout imgWrapper2;
   public final ConstraintLayout rootLayout;
   public final ScrollView scrollView;
   /**
    * shimmerLayout (slot 5) and shimmerOverlay (slot 4) are both set to visibility 0 on rebind.
    */
   public final ShimmerFrameLayout shimmerLayout;
   public final View shimmerOverlay;
   public final Space spaceBottom;
   public final Space spaceTop;
   /**
    * The title, benefit, free-trial, renewal and recurrence text views receive null through
    * TextBindingAdapter.setText on rebind; tvBenefit3 is the only text view whose visibility is
    * also set.
    */
   public final AppCompatTextView tvBenefit1;
   public final AppCompatTextView tvBenefit2;
   public final AppCompatTextView tvBenefit3;
   public final AppCompatTextView tvFreeTrialInfo;
   public final AppCompatTextView tvFreeTrialSubtitle;
   public final AppCompatTextView tvFreeTrialTitle;
   /**
    * tvFreeTrialUIRestore, the no-connection and Play Store error texts, tvTerms, its separator
    * and tvPrivacy all come from viewIdMap slots 26–48, and PremiumBinding never writes to them.
    */
   public final AppCompatTextView tvFreeTrialUIRestore;
   public final AppCompatTextView tvNoConnectionSubtitle;
   public final AppCompatTextView tvNoConnectionTitle;
   public final AppCompatTextView tvPlayStoreErrorInfo;
   public final AppCompatTextView tvPlayStoreErrorTitle;
   public final AppCompatTextView tvPrivacy;
   public final AppCompatTextView tvRecurrence;
   public final AppCompatTextView tvRenewalInfo;
   public final AppCompatTextView tvRenewalTitle;
   public final AppCompatTextView tvTerms;
   public final AppCompatTextView tvTermsAndPrivacySeparator;
   public final AppCompatTextView tvTitle1;
   public final AppCompatTextView tvTitle2;
   public final AppCompatTextView tvTitle3;
   /**
    * These plain View fields come from viewIdMap slots 27, 32–36 and 40 and are not touched on
    * rebind; shimmerOverlay is the only plain View that is.
    */
   public final View viewFirstToSecond;
   public final View viewGradient;
   public final View viewPlayStoreCardBg;
   public final View viewScrollViewBottomShadow;
   public final View viewSecondToThird;
   public final View viewStatusBarBg;
   public final View viewThirdToBottom;

   /**
    * Stores each argument unchanged after the ViewDataBinding constructor runs, with no checks, so
    * a null argument becomes a null field; PremiumBinding's super call must follow this parameter
    * order.
    */
   public BasePremiumBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnGoPlayStore,
         ConstraintLayout contentLayout, FrameLayout frgToolbar, Group gro1, Group gro2, Group gro3,
         AppCompatImageView imgClose, AppCompatImageView imgFirst, AppCompatImageView imgNoConnection,
         AppCompatImageView imgPlayStore, AppCompatImageView imgSecond, AppCompatImageView imgThird,
         FrameLayout imgWrapper1, FrameLayout imgWrapper2, ConstraintLayout rootLayout, ScrollView scrollView,
         ShimmerFrameLayout shimmerLayout, View shimmerOverlay, Space spaceBottom, Space spaceTop,
         AppCompatTextView tvBenefit1, AppCompatTextView tvBenefit2, AppCompatTextView tvBenefit3,
         AppCompatTextView tvFreeTrialInfo, AppCompatTextView tvFreeTrialSubtitle, AppCompatTextView tvFreeTrialTitle,
         AppCompatTextView tvFreeTrialUIRestore, AppCompatTextView tvNoConnectionSubtitle,
         AppCompatTextView tvNoConnectionTitle, AppCompatTextView tvPlayStoreErrorInfo,
         AppCompatTextView tvPlayStoreErrorTitle, AppCompatTextView tvPrivacy, AppCompatTextView tvRecurrence,
         AppCompatTextView tvRenewalInfo, AppCompatTextView tvRenewalTitle, AppCompatTextView tvTerms,
         AppCompatTextView tvTermsAndPrivacySeparator, AppCompatTextView tvTitle1, AppCompatTextView tvTitle2,
         AppCompatTextView tvTitle3, View viewFirstToSecond, View viewGradient, View viewPlayStoreCardBg,
         View viewScrollViewBottomShadow, View viewSecondToThird, View viewStatusBarBg, View viewThirdToBottom) {
      super(bindingComponent, root, localFieldCount);
      this.btnGoPlayStore = btnGoPlayStore;
      this.contentLayout = contentLayout;
      this.frgToolbar = frgToolbar;
      this.gro1 = gro1;
      this.gro2 = gro2;
      this.gro3 = gro3;
      this.imgClose = imgClose;
      this.imgFirst = imgFirst;
      this.imgNoConnection = imgNoConnection;
      this.imgPlayStore = imgPlayStore;
      this.imgSecond = imgSecond;
      this.imgThird = imgThird;
      this.imgWrapper1 = imgWrapper1;
      this.imgWrapper2 = imgWrapper2;
      this.rootLayout = rootLayout;
      this.scrollView = scrollView;
      this.shimmerLayout = shimmerLayout;
      this.shimmerOverlay = shimmerOverlay;
      this.spaceBottom = spaceBottom;
      this.spaceTop = spaceTop;
      this.tvBenefit1 = tvBenefit1;
      this.tvBenefit2 = tvBenefit2;
      this.tvBenefit3 = tvBenefit3;
      this.tvFreeTrialInfo = tvFreeTrialInfo;
      this.tvFreeTrialSubtitle = tvFreeTrialSubtitle;
      this.tvFreeTrialTitle = tvFreeTrialTitle;
      this.tvFreeTrialUIRestore = tvFreeTrialUIRestore;
      this.tvNoConnectionSubtitle = tvNoConnectionSubtitle;
      this.tvNoConnectionTitle = tvNoConnectionTitle;
      this.tvPlayStoreErrorInfo = tvPlayStoreErrorInfo;
      this.tvPlayStoreErrorTitle = tvPlayStoreErrorTitle;
      this.tvPrivacy = tvPrivacy;
      this.tvRecurrence = tvRecurrence;
      this.tvRenewalInfo = tvRenewalInfo;
      this.tvRenewalTitle = tvRenewalTitle;
      this.tvTerms = tvTerms;
      this.tvTermsAndPrivacySeparator = tvTermsAndPrivacySeparator;
      this.tvTitle1 = tvTitle1;
      this.tvTitle2 = tvTitle2;
      this.tvTitle3 = tvTitle3;
      this.viewFirstToSecond = viewFirstToSecond;
      this.viewGradient = viewGradient;
      this.viewPlayStoreCardBg = viewPlayStoreCardBg;
      this.viewScrollViewBottomShadow = viewScrollViewBottomShadow;
      this.viewSecondToThird = viewSecondToThird;
      this.viewStatusBarBg = viewStatusBarBg;
      this.viewThirdToBottom = viewThirdToBottom;
   }
}
