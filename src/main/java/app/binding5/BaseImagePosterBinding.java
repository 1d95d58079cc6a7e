/*
 * Holds the typed view references of the poster editing screen and declares setters for its two
 * state objects, poster and reward. The constructor only stores the views it receives.
 * ImagePosterBinding looks them up in its binding array and passes them in. It then reads
 * mPosterState and mRewardState each time it rebinds.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imageposterlib.onboarding.OnboardingGestureView;
import com.elvalia.imageposterlib.ui.ImagePosterView;
import com.elvalia.imageposterlib.ui.PosterState;
import com.elvalia.imageposterlib.ui.RewardState;
import com.elvalia.imageposterlib.ui.selection.ItemSelectionView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class BaseImagePosterBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final RelativeLayout cancelApplyHolder;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final ImagePosterView imagePosterView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewIndicator;

  @NonNull
  public final LinearLayout applyContainer;

  @NonNull
  public final ItemSelectionView maskSelectionView;

  @NonNull
  public final OnboardingGestureView onBoardingGestureView;

  @NonNull
  public final RewardedAndPlusView rewardedAndPlusView;

  /**
   * Last value handed to setPosterState; it may be null, which ImagePosterBinding treats as not
   * loading.
   */
  public PosterState mPosterState;

  /**
   * Last value handed to setRewardState; ImagePosterBinding treats null as not loading.
   */
  public RewardState mRewardState;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and ImagePosterBinding passes 0. Each view
   * argument is stored as given, so the parameter order must match the casts the caller makes from
   * its array.
   */
  public BaseImagePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerAd, RelativeLayout cancelApplyHolder, CardView cardBannerAd,
      ImagePosterView imagePosterView, AppCompatImageView imageViewApply,
      AppCompatImageView imageViewCancel, AppCompatImageView imageViewIndicator,
      LinearLayout applyContainer, ItemSelectionView maskSelectionView,
      OnboardingGestureView onBoardingGestureView, RewardedAndPlusView rewardedAndPlusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.cancelApplyHolder = cancelApplyHolder;
    this.cardBannerAd = cardBannerAd;
    this.imagePosterView = imagePosterView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewIndicator = imageViewIndicator;
    this.applyContainer = applyContainer;
    this.maskSelectionView = maskSelectionView;
    this.onBoardingGestureView = onBoardingGestureView;
    this.rewardedAndPlusView = rewardedAndPlusView;
  }

  /**
   * In ImagePosterBinding this stores the value, sets a dirty bit and requests a rebind; the views
   * change only when executeBindings runs.
   */
  public abstract void setPosterState(@Nullable PosterState posterState);

  public abstract void setRewardState(@Nullable RewardState rewardState);
}
