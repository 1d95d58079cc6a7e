/*
 * Abstract binding for the main editing screen. It exposes the drip controller, the overlay view
 * and its container, the onboarding gesture view, the rewarded view, the cancel and apply buttons
 * with their holder, the preview image and the toolbar container. Two variables are declared, an
 * OverlayState and a DripTabState. Subclasses implement both setters, keep the values in
 * mOverlayState and mMainTab and apply them to the views.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.elvalia.imagedriplib.DripOverlayView;
import com.elvalia.imagedriplib.DripTabState;
import com.elvalia.imagedriplib.OverlayState;
import com.elvalia.portraitlib.util.onboarding.OnboardingGestureView;
import com.elvalia.imagedriplib.view.main.DripControllerView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {

  @Nullable public final android.widget.RelativeLayout cancelApplyHolder;
  @Nullable public final DripControllerView dripController;
  @Nullable public final androidx.appcompat.widget.AppCompatImageView applyButton;
  @Nullable public final androidx.appcompat.widget.AppCompatImageView cancelButton;
  @Nullable public final androidx.appcompat.widget.AppCompatImageView previewImage;
  @Nullable public final android.widget.LinearLayout toolbarContainer;
  @Nullable public final OnboardingGestureView onboardingGesture;
  @Nullable public final DripOverlayView overlayView;
  @Nullable public final android.widget.RelativeLayout overlayContainer;
  @Nullable public final RewardedAndPlusView rewardedView;
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout cancelApplyHolder, DripControllerView dripController, androidx.appcompat.widget.AppCompatImageView applyButton, androidx.appcompat.widget.AppCompatImageView cancelButton, androidx.appcompat.widget.AppCompatImageView previewImage, android.widget.LinearLayout toolbarContainer, OnboardingGestureView onboardingGesture, DripOverlayView overlayView, android.widget.RelativeLayout overlayContainer, RewardedAndPlusView rewardedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelApplyHolder = cancelApplyHolder;
    this.dripController = dripController;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.previewImage = previewImage;
    this.toolbarContainer = toolbarContainer;
    this.onboardingGesture = onboardingGesture;
    this.overlayView = overlayView;
    this.overlayContainer = overlayContainer;
    this.rewardedView = rewardedView;
  }

  /**
   * The concrete binding uses the overlay state only for the preview image's margin.
   */
  public abstract void setOverlayState(@Nullable OverlayState overlayState);

  /**
   * The main tab state drives both the toolbar container's visibility and the preview image's
   * margin.
   */
  public abstract void setMainTab(@Nullable DripTabState mainTab);

  @Nullable
  public DripTabState mMainTab;
  @Nullable
  public OverlayState mOverlayState;
}
