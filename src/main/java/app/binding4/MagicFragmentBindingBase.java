/*
 * Holds the magic fragment's ten non-root views and its current MagicFragmentViewState for
 * MagicFragmentBinding. The constructor's parameter order (banner, cancel/apply holder, card
 * banner container, apply, cancel, magic view, list, rewarded view, seek bar, toggle) differs from
 * the field order, so callers must pass the views by position exactly as listed. Only the seek bar
 * is written by the subclass's bindings; the other fields exist for code outside the binding.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.magiclib.ui.magic.MagicFragmentViewState;
import com.elvalia.magiclib.ui.magic.MagicView;
import com.elvalia.magiclib.util.toggleswitch.ToggleSwitch;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class MagicFragmentBindingBase extends ViewDataBinding {

  public final RecyclerView magicsList;

  public final AppCompatSeekBar seekBar;

  public final RelativeLayout cancelApplyHolder;

  public final AppCompatImageView cancelImageView;

  public final PhShimmerBannerAdView bannerAdView;

  public final RewardedAndPlusView rewardedView;

  public final AppCompatImageView applyImageView;

  public final MagicView magicView;

  public final FrameLayout cardBannerContainer;

  public final ToggleSwitch toggleSwitch;

  /**
   * Assigned by setModel before the dirty bit is raised and read once per executeBindings pass;
   * may be null.
   */
  public MagicFragmentViewState model;

  /**
   * The apply view is the fourth view argument and the cancel view the fifth; swapping them would
   * swap the two buttons' fields.
   */
  public MagicFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerAdView, RelativeLayout cancelApplyHolder,
      FrameLayout cardBannerContainer, AppCompatImageView applyImageView,
      AppCompatImageView cancelImageView, MagicView magicView, RecyclerView magicsList,
      RewardedAndPlusView rewardedView, AppCompatSeekBar seekBar, ToggleSwitch toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.cancelApplyHolder = cancelApplyHolder;
    this.cardBannerContainer = cardBannerContainer;
    this.cancelImageView = cancelImageView;
    this.applyImageView = applyImageView;
    this.magicView = magicView;
    this.magicsList = magicsList;
    this.rewardedView = rewardedView;
    this.seekBar = seekBar;
    this.toggleSwitch = toggleSwitch;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind for the views to
   * update.
   */
  public abstract void setModel(MagicFragmentViewState model);
}
