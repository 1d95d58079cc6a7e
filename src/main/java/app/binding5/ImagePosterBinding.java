/*
 * Binds the poster screen. The setters record a PosterState or RewardState and set a dirty bit.
 * executeBindings later takes the bits and shows either the apply container or the indicator,
 * depending on whether anything is loading. The dirty bits are shared between the setters and
 * executeBindings, each access guarded by synchronized(this). invalidateAll marks a full rebind,
 * so the progress bar tint is also applied. All views come from one 13-slot array.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imageposterlib.BR;
import com.elvalia.imageposterlib.Colors;
import com.elvalia.imageposterlib.ViewIds;
import com.elvalia.imageposterlib.onboarding.OnboardingGestureView;
import com.elvalia.imageposterlib.ui.ImagePosterView;
import com.elvalia.imageposterlib.ui.PosterState;
import com.elvalia.imageposterlib.ui.RewardState;
import com.elvalia.imageposterlib.ui.selection.ItemSelectionView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.telriro.ads.PhShimmerBannerAdView;

import adapters.ProgressBarBindingAdapters;

public class ImagePosterBinding extends BaseImagePosterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; the slots must match the
   * casts in the three-argument constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.imagePosterView, 4);
    sViewsWithIds.put(ViewIds.onBoardingGestureView, 5);
    sViewsWithIds.put(ViewIds.cardBannerAd, 6);
    sViewsWithIds.put(ViewIds.bannerAd, 7);
    sViewsWithIds.put(ViewIds.rewardedAndPlusView, 8);
    sViewsWithIds.put(ViewIds.cancelApplyHolder, 9);
    sViewsWithIds.put(ViewIds.imageViewCancel, 10);
    sViewsWithIds.put(ViewIds.imageViewApply, 11);
    sViewsWithIds.put(ViewIds.maskSelectionView, 12);
  }

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  // bit 0: reward state changed, bit 1: poster state changed, bit 2: full rebind
  public long dirtyFlags = -1L;

  public ImagePosterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size, one slot for each bound view from index 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ImagePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2, the indicator and apply container, are absent from sViewsWithIds, which is
    // why they get setTag(null) below.
    super(bindingComponent, root, 0, (PhShimmerBannerAdView) bindings[7], (RelativeLayout) bindings[9], (CardView) bindings[6], (ImagePosterView) bindings[4], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[1], (LinearLayout) bindings[2], (ItemSelectionView) bindings[12], (OnboardingGestureView) bindings[5], (RewardedAndPlusView) bindings[8]);
    this.imageViewIndicator.setTag(null);
    this.applyContainer.setTag(null);
    this.rootContainer = (RelativeLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.loadingProgress = (ProgressBar) bindings[3];
    this.loadingProgress.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit alone, so the first executeBindings runs
    // every branch.
    invalidateAll();
  }

  @Override
  public void setPosterState(@Nullable PosterState posterState) {
    this.mPosterState = posterState;
    synchronized(this) {
      // Bit 1; any bit inside 0x7 makes executeBindings recompute both visibilities, so the reward
      // state is read again too.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.posterState);
    super.requestRebind();
  }

  @Override
  public void setRewardState(@Nullable RewardState rewardState) {
    this.mRewardState = rewardState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.rewardState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RewardState rewardState = mRewardState;
    PosterState posterState = mPosterState;

    boolean reward = false;
    int applyButtonVisibility = 0;
    boolean posterAvailableForProgressBackground = false;
    boolean posterLockedButton = false;
    int imageViewIndicatorandroidVisibility = 0;

    // Local bits 0x40 and 0x20 record whether the poster is loading or not; only 0x20 later lets
    // the reward state be read.
    if ((dirtyFlags & 0x7L) != 0) {
      if (posterState != null) {
        // read posterState.isLoading()
        posterAvailableForProgressBackground = posterState.isLoading();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (posterAvailableForProgressBackground) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    // Reward loading is read only when the poster is not loading, since poster loading alone
    // already decides the result.
    if ((dirtyFlags & 0x20L) != 0) {
      if (rewardState != null) {
        // read rewardState.isLoading()
        reward = rewardState.isLoading();
      }
    }
    // Locked means poster loading or reward loading. Example: poster not loading and reward
    // loading gives true, so the apply container becomes VISIBLE and the indicator GONE; with both
    // states null it is false and the reverse holds.
    if ((dirtyFlags & 0x7L) != 0) {
      if (posterAvailableForProgressBackground) {
        posterLockedButton = true;
      } else {
        posterLockedButton = reward;
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (posterLockedButton) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x80L;
        }
      }
      applyButtonVisibility = posterLockedButton ? View.VISIBLE : View.GONE;
      imageViewIndicatorandroidVisibility = posterLockedButton ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.imageViewIndicator.setVisibility(imageViewIndicatorandroidVisibility);
      this.applyContainer.setVisibility(applyButtonVisibility);
    }
    // Bit 2 is set only by invalidateAll, so the white tint is applied on a full rebind and not on
    // state changes.
    if ((dirtyFlags & 0x4L) != 0) {
      ProgressBarBindingAdapters.setProgressTint(this.loadingProgress, ViewDataBinding.getColorFromResource(this.loadingProgress, Colors.colorWhite));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until a rebind clears the bits; a setter call afterwards makes it
      // true again.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing; bit 2 alone passes both the 0x7 and 0x4 checks in
      // executeBindings, so every view is rebound.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
