/*
 * Binds the portrait editor screen. Each of the four model setters stores its model, ORs its own
 * dirty bit and requests a rebind. executeBindings() then snapshots the bits and refreshes only
 * the views that depend on what changed. Several views depend on two models, so a change to one
 * model reapplies bindings that also read another. The white progress tint is applied only when
 * invalidateAll() has set bit 16.
 */
package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.PortraitBindingAdapters;
import adapters.TextBindingAdapter;
import adapters.ProgressBarBindingAdapters;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.portraitlib.BindingIds;
import com.elvalia.portraitlib.PortraitOverlayView;
import com.elvalia.portraitlib.SegmentationTypeState;
import com.elvalia.portraitlib.ColorIds;
import com.elvalia.portraitlib.ViewIds;
import com.elvalia.portraitlib.SegmentationState;
import com.elvalia.portraitlib.BitmapResultState;
import com.elvalia.portraitlib.util.onboarding.OnboardingGestureView;
import com.elvalia.portraitlib.view.main.PortraitControllerView;
import com.elvalia.portraitlib.PortraitSaveViewState;
import com.telriro.ads.PhShimmerBannerAdView;

public class PortraitEditorImplBinding extends PortraitEditorBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;
    public final RelativeLayout progressContainer;
    public final AppCompatTextView titleText;
    public final ProgressBar progressLeft;
    public final ProgressBar progressRight;

    public PortraitEditorImplBinding(DataBindingComponent component, View view) {
        // Eighteen slots: indexes 0 to 8 are views found by binding tags, and 9 to 17 come from
        // VIEW_ID_MAP.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setBackgroundModel(SegmentationState segmentationState) {
        // Field is written before the dirty bit, so a pending executeBindings() on another thread may already
        // read the new model.
        this.mBackgroundModel = segmentationState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.backgroundModel);
        super.requestRebind();
    }

    @Override
    public void setBannerModel(SegmentationTypeState segmentationTypeState) {
        this.mBannerModel = segmentationTypeState;
        synchronized (this) {
            // Bit 2 only reaches the title; no other binding in executeBindings() tests it.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.bannerModel);
        super.requestRebind();
    }

    @Override
    public void setControllerModel(PortraitSaveViewState portraitSaveViewState) {
        this.mControllerModel = portraitSaveViewState;
        synchronized (this) {
            // Bit 8 drives the action, option and top state bindings and layoutBottom's
            // visibility.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.controllerModel);
        super.requestRebind();
    }

    @Override
    public void setOverlayModel(BitmapResultState bitmapResultState) {
        this.mOverlayModel = bitmapResultState;
        synchronized (this) {
            // Bit 4 drives the logo binding and also makes executeBindings() read the background
            // state.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.overlayModel);
        super.requestRebind();
    }

    // Flag bits: 1 background, 2 banner, 4 overlay, 8 controller, 16 initial binding.
    @Override
    public void executeBindings() {
        int overlayState;
        int controllerState;
        String title;
        long flags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps any bit set during this pass for the
            // next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SegmentationState segmentationState = this.mBackgroundModel;
        SegmentationTypeState segmentationTypeState = this.mBannerModel;
        BitmapResultState bitmapResultState = this.mOverlayModel;
        PortraitSaveViewState portraitSaveViewState = this.mControllerModel;
        int controllerVisibility = 0;
        // Mask 29 covers every bit except banner, because the background state is read by the
        // action, option, top and logo bindings that the overlay and controller bits trigger. For
        // example, setOverlayModel() alone gives flags 4, and 4 & 29 = 4, so the background state
        // is read for the logo.
        int backgroundState = ((flags & 29) == 0 || segmentationState == null) ? 0 : segmentationState.getState();
        // Mask 18 is banner plus initial. For example, flags 2 reads the title, while flags 1
        // leaves it null and unused.
        if (!((flags & 18) == 0 || segmentationTypeState == null)) {
            title = segmentationTypeState.getText(getRoot().getContext());
        } else {
            title = null;
        }
        // Mask 21 covers background, overlay and initial, which are the inputs of the logo
        // binding.
        if ((flags & 21) == 0 || bitmapResultState == null) {
            overlayState = 0;
        } else {
            overlayState = bitmapResultState.getState();
        }
        // Mask 25 covers background, controller and initial. A null controller model gives state
        // 0.
        if ((flags & 25) != 0) {
            if (portraitSaveViewState != null) {
                controllerState = portraitSaveViewState.getState();
            } else {
                controllerState = 0;
            }
            // Mask 24 limits the visibility read to controller or initial passes. Otherwise the
            // visibility stays 0, but it is also not applied.
            if ((flags & 24) != 0 && portraitSaveViewState != null) {
                controllerVisibility = portraitSaveViewState.getLayoutVisibility();
            }
        } else {
            controllerState = 0;
        }
        // For example, setBackgroundModel() alone gives flags 1, so these three bindings and the
        // logo binding run, while layoutBottom, the title and the tints are untouched.
        if ((flags & 25) != 0) {
            PortraitBindingAdapters.bindImageState(this.imageViewAction, controllerState, backgroundState);
            PortraitBindingAdapters.bindImageState(this.imageViewOption, controllerState, backgroundState);
            PortraitBindingAdapters.bindLayoutState(this.layoutTop, controllerState, backgroundState);
        }
        if ((24 & flags) != 0) {
            this.layoutBottom.setVisibility(controllerVisibility);
        }
        if ((flags & 21) != 0) {
            PortraitBindingAdapters.bindLayoutState(this.layoutLogo, overlayState, backgroundState);
        }
        if ((flags & 18) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 16) != 0) {
            // Both progress bars get the white colour resource, looked up through each bar's own
            // view.
            ProgressBarBindingAdapters.setProgressTint(this.progressLeft, ViewDataBinding.getColorFromResource(this.progressLeft, ColorIds.color_white));
            ProgressBarBindingAdapters.setProgressTint(this.progressRight, ViewDataBinding.getColorFromResource(this.progressRight, ColorIds.color_white));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any model bits; bit 16 alone already enables every
            // branch in executeBindings().
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    public PortraitEditorImplBinding(DataBindingComponent component, View view, Object[] views) {
        // Index mapping must match ViewDataBinding.C's collection order; e.g. views[9] is appBarLayout as
        // listed in VIEW_ID_MAP.
        super(component, view, 0, (AppBarLayout) views[9], (PhShimmerBannerAdView) views[13], (CardView) views[12], (AppCompatImageView) views[11], (AppCompatImageView) views[5], (AppCompatImageView) views[6], (RelativeLayout) views[10], (LinearLayout) views[2], (LinearLayout) views[7], (LinearLayout) views[3], (OnboardingGestureView) views[16], (PortraitOverlayView) views[15], (RelativeLayout) views[14], (PortraitControllerView) views[17]);
        // All bits set, then invalidateAll() resets them to 16 so the first executeBindings() runs every branch.
        this.dirtyFlags = -1;
        // Clears the binding tags on the nine tag-located views, five of which fill base class
        // fields.
        this.imageViewAction.setTag(null);
        this.imageViewOption.setTag(null);
        this.layoutTop.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutLogo.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.progressContainer = relativeLayout;
        relativeLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[1];
        this.titleText = appCompatTextView;
        appCompatTextView.setTag(null);
        // progressLeft and progressRight sit at indexes 4 and 8 and receive the white tint
        // whenever bit 16 is pending.
        this.progressLeft = (ProgressBar) views[4];
        this.progressLeft.setTag(null);
        this.progressRight = (ProgressBar) views[8];
        this.progressRight.setTag(null);
        // Attaches this binding to the root view before the first pass is scheduled.
        setRootTag(view);
        invalidateAll();
    }

    static {
        // VIEW_ID_MAP maps plain view ids to slots 9 to 17. These are the views that
        // executeBindings() never writes.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.layoutAppBarActions, 10);
        VIEW_ID_MAP.put(ViewIds.imageViewBack, 11);
        VIEW_ID_MAP.put(ViewIds.cardBannerAd, 12);
        VIEW_ID_MAP.put(ViewIds.bannerAd, 13);
        VIEW_ID_MAP.put(ViewIds.overlayViewContainer, 14);
        VIEW_ID_MAP.put(ViewIds.overlayView, 15);
        VIEW_ID_MAP.put(ViewIds.onBoardingGestureView, 16);
        VIEW_ID_MAP.put(ViewIds.portraitControllerView, 17);
        VIEW_ID_MAP.put(ViewIds.appBarLayout, 9);
    }
}
