/*
 * Holds typed references to the selection layout's nine views: the cancel/apply holder, the cancel
 * and apply images, the selection view, the diff image, the seek bar and its layout, the overlay
 * view and the rewarded view. The constructor forwards the component, root and local field count
 * to ViewDataBinding and stores each argument in the field of the same name. No model fields or
 * setters are declared, so the binding itself sets no view state.
 */
package fx.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.selection.ImageFXSelectionView;
import com.elvalia.imagefxlib.view.OverlayView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;

public abstract class FxSelectionBindingBase extends ViewDataBinding {
  public FxSelectionBindingBase(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RelativeLayout cancelApplyHolder,
      ImageFXSelectionView fxSelectionView,
      AppCompatImageView imageViewApply,
      AppCompatImageView imageViewCancel,
      AppCompatImageView imageViewDiff,
      RelativeLayout layoutSeekBar,
      OverlayView overlayView,
      RewardedAndPlusView rewardedAndPlusView,
      AppCompatSeekBar seekBarAlpha) {
    // Each view is stored as passed; the subclass casts the views from its slot array before
    // calling this constructor, so a wrong slot fails there.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelApplyHolder = cancelApplyHolder;
    this.fxSelectionView = fxSelectionView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewDiff = imageViewDiff;
    this.layoutSeekBar = layoutSeekBar;
    this.overlayView = overlayView;
    this.rewardedAndPlusView = rewardedAndPlusView;
    this.seekBarAlpha = seekBarAlpha;
  }

  @NonNull
  public final RelativeLayout cancelApplyHolder;

  @NonNull
  public final ImageFXSelectionView fxSelectionView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewDiff;

  @NonNull
  public final RelativeLayout layoutSeekBar;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final RewardedAndPlusView rewardedAndPlusView;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;
}
