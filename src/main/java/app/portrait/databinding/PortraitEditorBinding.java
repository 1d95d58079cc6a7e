/*
 * Declares the portrait editor screen binding. It holds fourteen views, passed in once by a
 * subclass constructor, and four model fields for segmentation, segmentation type, save controller
 * and bitmap result state. Each model has an abstract setter that a subclass implements to store
 * the model, mark its dirty bit and schedule a rebind. Each also has a getter that returns the
 * stored field.
 */
package app.portrait.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.portraitlib.PortraitOverlayView;
import com.elvalia.portraitlib.SegmentationTypeState;
import com.elvalia.portraitlib.SegmentationState;
import com.elvalia.portraitlib.BitmapResultState;
import com.elvalia.portraitlib.util.onboarding.OnboardingGestureView;
import com.elvalia.portraitlib.view.main.PortraitControllerView;
import com.elvalia.portraitlib.PortraitSaveViewState;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class PortraitEditorBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final PhShimmerBannerAdView bannerAdView;

    public final CardView cardBanner;

    public final AppCompatImageView imageViewAction;

    public final AppCompatImageView imageViewBack;

    public final AppCompatImageView imageViewOption;

    public final LinearLayout layoutBottom;

    public final RelativeLayout layoutActions;

    public final LinearLayout layoutLogo;

    public final LinearLayout layoutTop;

    /**
     * Its state feeds every state-dependent binding of the action, option, top and logo views in
     * the subclass.
     */
    public SegmentationState mBackgroundModel;

    /**
     * Supplies the title text through getText(), using the root view's context.
     */
    public SegmentationTypeState mBannerModel;

    /**
     * Supplies both the state for the action, option and top views and the visibility of
     * layoutBottom.
     */
    public PortraitSaveViewState mControllerModel;

    /**
     * Supplies the state bound to layoutLogo.
     */
    public BitmapResultState mOverlayModel;

    public final OnboardingGestureView onBoardingGestureView;

    public final PortraitOverlayView overlayView;

    public final RelativeLayout overlayViewContainer;

    public final PortraitControllerView portraitControllerView;

    /**
     * The parameter order differs from the field order: imageViewBack comes before
     * imageViewAction, and layoutActions before layoutBottom. Callers must follow this signature,
     * not the field list.
     */
    public PortraitEditorBinding(Object obj, View view, int fieldCount, AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAdView, CardView cardBanner, AppCompatImageView imageViewBack, AppCompatImageView imageViewAction, AppCompatImageView imageViewOption, RelativeLayout layoutActions, LinearLayout layoutBottom, LinearLayout layoutLogo, LinearLayout layoutTop, OnboardingGestureView onBoardingGestureView, PortraitOverlayView overlayView, RelativeLayout overlayViewContainer, PortraitControllerView portraitControllerView) {
        super(obj, view, fieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerAdView = bannerAdView;
        this.cardBanner = cardBanner;
        this.imageViewBack = imageViewBack;
        this.imageViewAction = imageViewAction;
        this.imageViewOption = imageViewOption;
        this.layoutActions = layoutActions;
        this.layoutBottom = layoutBottom;
        this.layoutLogo = layoutLogo;
        this.layoutTop = layoutTop;
        this.onBoardingGestureView = onBoardingGestureView;
        this.overlayView = overlayView;
        this.overlayViewContainer = overlayViewContainer;
        this.portraitControllerView = portraitControllerView;
    }

    public abstract void setBackgroundModel(SegmentationState segmentationState);

    public abstract void setBannerModel(SegmentationTypeState segmentationTypeState);

    public abstract void setControllerModel(PortraitSaveViewState portraitSaveViewState);

    public abstract void setOverlayModel(BitmapResultState bitmapResultState);

    /**
     * Each getter returns whatever its setter last stored, which is null before any call.
     */
    public SegmentationState getBackgroundModel() {
        return mBackgroundModel;
    }

    public SegmentationTypeState getBannerModel() {
        return mBannerModel;
    }

    public PortraitSaveViewState getControllerModel() {
        return mControllerModel;
    }

    public BitmapResultState getOverlayModel() {
        return mOverlayModel;
    }
}
