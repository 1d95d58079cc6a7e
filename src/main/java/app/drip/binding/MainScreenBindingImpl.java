/*
 * Applies the overlay and tab states to the main screen. The preview image margin comes from both
 * states, the toolbar visibility from the tab state, and the progress bar gets a fixed white tint.
 * Each setter sets its own bit (0x1 overlay, 0x2 main tab) and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings copies and clears the bits under the lock and uses a
 * separate mask per view, so a change rewrites only the views that depend on it.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainScreenBindingImpl extends MainScreenBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.overlayViewContainer, 4);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.overlayView, 5);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.onBoardingGestureView, 6);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.rewardedAndPlusView, 7);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.cancelApplyHolder, 8);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.imageViewCancel, 9);
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.imageViewApply, 10);
    // These ids fill slots 4 to 11 of the twelve-slot array. Slots 0 to 3 are the root layout, the
    // preview image, the toolbar container and the progress bar.
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.dripControllerView, 11);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout2;
  @Nullable
  public final android.widget.ProgressBar progressBar;

  public MainScreenBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[8]
        , (com.elvalia.imagedriplib.view.main.DripControllerView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.elvalia.portraitlib.util.onboarding.OnboardingGestureView) bindings[6]
        , (com.elvalia.imagedriplib.DripOverlayView) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[7]
        );
    // Only slots 0 to 3 have their tags cleared; the id-located views keep theirs.
    this.previewImage.setTag(null);
    this.toolbarContainer.setTag(null);
    this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks full invalidation here because bits 0x1 and 0x2 belong to the two
        // variables; it is the only bit that reapplies the progress tint.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setMainTab(@Nullable com.elvalia.imagedriplib.DripTabState MainTab) {
    this.mMainTab = MainTab;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.elvalia.imagedriplib.BR.mainTab);
    super.requestRebind();
  }
  @Override
  public void setOverlayState(@Nullable com.elvalia.imagedriplib.OverlayState OverlayState) {
    this.mOverlayState = OverlayState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.elvalia.imagedriplib.BR.overlayState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.imagedriplib.OverlayState overlayState = mOverlayState;
    int overlayStateOverlayMarginUtil3Mint = 0;
    int mainTabToolbarVisibilityUtil3Mint = 0;
    com.elvalia.imagedriplib.DripTabState mainTab = mMainTab;

    // Both values are read whenever any bit is set, so a change to one state still passes the
    // other state's current value to setMargins.
    if ((dirtyFlags & 0x7L) != 0) {



        // A null state leaves its value at 0.
        if (overlayState != null) {
          // read overlayState.getOverlayMarginUtil3Mint()
          overlayStateOverlayMarginUtil3Mint = overlayState.getOverlayMarginUtil3Mint();
      }
        if (mainTab != null) {
          // read mainTab.getToolbarVisibilityUtil3Mint()
          mainTabToolbarVisibilityUtil3Mint = mainTab.getToolbarVisibilityUtil3Mint();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The toolbar visibility is the second argument, so the margin is recomputed when either
      // state changes or on full invalidation.
      bindingadapters.ViewMarginAdapter.setMargins(this.previewImage, overlayStateOverlayMarginUtil3Mint, mainTabToolbarVisibilityUtil3Mint);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Mask 0x6 skips this when only the overlay state changed. Example: setOverlayState alone
      // leaves 0x1, and 0x1 & 0x6 is 0.
      this.toolbarContainer.setVisibility(mainTabToolbarVisibilityUtil3Mint);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The colour comes from a fixed resource, so it is applied only on full invalidation (mask
      // 0x4), such as at construction, and never on a state change.
      widgetadapters.ProgressBarBindingAdapters.setProgressTint(this.progressBar, androidx.databinding.ViewDataBinding.getColorFromResource(this.progressBar, com.elvalia.imagedriplib.ColorRes.color_white));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): overlayState
      flag 1 (0x2L): mainTab
    flag mapping end*/
}
